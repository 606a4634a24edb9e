/*
 * Keeps a section index in LiveData and derives a display string from it; the Firebase storage and
 * Firestore handles are created with the view model but not read here.
 */
package movil.app.zonahack.MUNDIAL.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

class PageViewModel : ViewModel() {
    var storage: FirebaseStorage = FirebaseStorage.getInstance()
    var db: FirebaseFirestore = FirebaseFirestore.getInstance()

    private val _index = MutableLiveData<Int>()
    /**
     * Recomputed on each setIndex call, so setIndex(2) yields "Hello world from section: 2 ";
     * observers get nothing until an index is set.
     */
    val text : LiveData<String> = Transformations.map(_index){
        "Hello world from section: $it "
    }
    fun setIndex(index :Int){
        _index.value = index
    }
}
