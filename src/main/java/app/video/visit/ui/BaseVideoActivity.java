/*
 * Base activity whose only member is a public view model of type V.
 */
package app.video.visit.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;

public abstract class BaseVideoActivity<V extends AndroidViewModel, U> extends AppCompatActivity {

    public V viewModel;
}
