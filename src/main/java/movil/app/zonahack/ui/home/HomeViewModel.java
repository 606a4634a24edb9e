/*
 * Keeps one LiveData string set to "RADIOS" at construction; getText exposes it as plain LiveData,
 * and nothing here changes it afterwards.
 */
package movil.app.zonahack.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("RADIOS");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
