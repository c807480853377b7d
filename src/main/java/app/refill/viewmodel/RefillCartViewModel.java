/*
 * Holds LiveData for a refill cart screen: item counts per member, the position whose change was
 * clicked, a name-change signal, and whether every item can be shipped. Each method posts its
 * value with postValue.
 */
package app.refill.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.resources.PharmacySession;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;

public class RefillCartViewModel extends ViewModel {

    public MutableLiveData<ArrayList<String>> memberItemCounts = new MutableLiveData<>();
    public MutableLiveData<Integer> changedIndex = new MutableLiveData<>();
    public MutableLiveData<String> nameChanged = new MutableLiveData<>();
    public MutableLiveData<Boolean> shippable = new MutableLiveData<>();


    public void getMemberItemCount(List<RxRefillShoppingCartItem> items) {
        // An empty list posts nothing, so observers keep their previous value.
        if (!items.isEmpty()) {
            ArrayList<String> temp = new ArrayList<>();
            ArrayList<String> membersList = new ArrayList<>();
            membersList.add(items.get(0).getMemberName());
            int count;
            // Names are gathered case-insensitively in order of first appearance, comparing each
            // item with the next. For names A, a, B, A the list becomes [A, B].
            for (int i = 0; i < items.size() - 1; i++) {

                if (!items.get(i).getMemberName().equalsIgnoreCase(items.get(i + 1).getMemberName())) {
                    if (!containsIgnoreCase(membersList, items.get(i + 1).getMemberName()))
                        membersList.add(items.get(i + 1).getMemberName());
                }
            }
            // Each entry is "memberName~itemCount".
            for (int i = 0; i < membersList.size(); i++) {
                // The count is reset for each member and counts every matching item in the list.
                // For A, a, B, A this posts "A~3" and "B~1".
                count = 0;
                for (int j = 0; j < items.size(); j++) {
                    if (items.get(j).getMemberName().equalsIgnoreCase(membersList.get(i))) {
                        count++;
                    }
                }
                temp.add(membersList.get(i) + "~" + count);
            }
            memberItemCounts.postValue(temp);
        }
    }

    private static boolean containsIgnoreCase(List<String> list, String name) {
        for (String s : list) {
            if (s.equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }


    public void onChangeClicked(int position) {
        changedIndex.postValue(position);
    }

    public void onChangedClicked(String userName) {
        // The name is saved to the session before the signal is posted, so observers can read it
        // there.
        PharmacySession.getInstance().setUserNameOnChangeClick(userName);
        nameChanged.postValue("true");
    }

    public void checkIsShipable(List<RxRefillShoppingCartItem> items) {
        // Posts false at the first item that cannot be shipped. An empty list posts true.
        for (int i=0; i< items.size(); i++) {
            if(!items.get(i).isCanBeShipped()) {
                shippable.postValue(false);
                return;
            }
        }

        shippable.postValue(true);
    }

}
