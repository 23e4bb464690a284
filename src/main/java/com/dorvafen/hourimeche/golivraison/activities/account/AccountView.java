/*
 * Callbacks AccountPresenter uses to drive the account screen: filling fields and formatted
 * counters, refreshing the drawer, revealing the admin balance input and leaving the screen.
 */
package com.dorvafen.hourimeche.golivraison.activities.account;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.User;

public interface AccountView extends View {
    void setAccount(User user);

    void setAccountBirth(String birthDate);

    void setUserInfos();

    void setAccountGains(String gains);

    void setAccountClientNb(String size);

    void setAccountBalance(String balance);

    void setAccountDeliveryNb(String size);

    void setAccountType(Boolean isDeliveryMan);

    void goBack();

    void setBalanceInputVisible();
}
