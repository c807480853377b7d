/*
 * Stand-in for the obfuscated name d.b.k.e_2, which the screens that extend it use as AndroidX's
 * AppCompatActivity (androidx.appcompat.app): the activity base with the support action bar and
 * fragment manager.
 */
package d.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class e_2 extends AppCompatActivity {
}
