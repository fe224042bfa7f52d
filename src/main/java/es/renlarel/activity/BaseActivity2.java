/*
 * Combines the language-aware activity base with the FreeAndPremium interface, adding no members.
 */
package es.renlarel.activity;

import es.renlarel.activity.listeners.FreeAndPremium;

public abstract class BaseActivity2 extends BaseActivity implements FreeAndPremium {
}
