/*
 * Android activity that adds nothing to the Capacitor BridgeActivity it inherits from.
 */
package work.dubai7.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
