/*
 * Activity whose only behaviour is showing the sales__landscape layout once it is created.
 */
package elratix.salesoft;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class Sales_Landscape extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must set up the activity before setContentView can attach the layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales__landscape);
    }
}
