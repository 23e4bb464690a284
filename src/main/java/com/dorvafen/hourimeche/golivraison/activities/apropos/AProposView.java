/*
 * View contract for the apropos package that adds no methods to the common View interface.
 */
package com.dorvafen.hourimeche.golivraison.activities.apropos;

import com.dorvafen.hourimeche.golivraison.common.View;

public interface AProposView extends View {
}
