/*
 * Stores the context and AProposView given to its constructor and declares no other members.
 */
package com.dorvafen.hourimeche.golivraison.activities.apropos;

import android.content.Context;

public class AProposPresenter {
    private Context context;
    private AProposView view;

    public AProposPresenter(Context context, AProposView view) {
        this.context = context;
        this.view = view;
    }


}
