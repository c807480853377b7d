package us.zoom.unite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import us.zoom.hybrid.protos.ZmHybridProtos

/**
 * A unite page's state that outlives its views: the page it was last told to open, which its
 * logic loads into the web view it has (again after the view is made anew).
 */
class UniteViewModel : ViewModel() {

    private val navigateParam = MutableLiveData<ZmHybridProtos.NavigateParam>()

    fun getNavigateParam(): LiveData<ZmHybridProtos.NavigateParam> = navigateParam

    fun navigate(param: ZmHybridProtos.NavigateParam) {
        navigateParam.value = param
    }

    private val jsMessage = MutableLiveData<String>()

    /** The last script the page's logic posted to its web page. */
    fun getJsMessage(): LiveData<String> = jsMessage

    fun postMessageToJs(js: String) {
        jsMessage.value = js
    }
}
