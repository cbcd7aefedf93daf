package g.b.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat's AppCompatActivity under its renamed build name.
 */
public class h_2 extends AppCompatActivity {
}
