/*
 * Drives the onboarding flow inside the activation activity by swapping fragments in one
 * container. currentScreen() maps the last fragment held by the activity's fragment manager to an
 * OnboardingScreen, and each show method checks it first so a screen already on top is not
 * replaced with a fresh copy. Steps that end the add-keyboard or consent stages do not pick a
 * fragment here; they hand control to the activation component's controller through
 * navigateNext().
 */
package onboarding2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activation.AddKeyboardFragment;
import activation.BenefitsFragment;
import app.activation2.ActivationCollectDataFragment;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;
import session.SessionManager;
import app.activation3.ActivationFragment;
import success.SuccessFragment;
import switchkeyboard.SwitchKeyboardFragment;

import java.util.List;

import navigation.Navigator;

import kotlin.collections.CollectionsKt;

public final class OnboardingNavigator extends Navigator {
    public final ActivationActivity activity;
    /**
     * Taken once in the constructor; every screen lookup and transaction goes through this same
     * manager.
     */
    public final FragmentManager fragmentManager;

    public OnboardingNavigator(ActivationActivity activity, SessionManager activationExtensions) {
        super(activity);
        this.activity = activity;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        this.fragmentManager = supportFragmentManager;
    }

    public final OnboardingScreen currentScreen() {
        // lastOrNull gives null when no fragment has been added yet, and null fails every
        // instanceof check below, so an empty manager reports NONE.
        List fragments = fragmentManager.getFragments();
        Fragment fragment = (Fragment) CollectionsKt.lastOrNull(fragments);
        // The checks run in order and the first match wins; any fragment type not listed, such as
        // one added by other code, gives NONE. Example: a SuccessFragment on top returns SUCCESS.
        return fragment instanceof ActivationFragment ? OnboardingScreen.SPLASH : (fragment instanceof BenefitsFragment ? OnboardingScreen.BENEFITS : (fragment instanceof ActivationCollectDataFragment ? OnboardingScreen.COLLECT_DATA : (fragment instanceof AddKeyboardFragment ? OnboardingScreen.ADD_KEYBOARD : (fragment instanceof SwitchKeyboardFragment ? OnboardingScreen.SWITCH_KEYBOARD : (fragment instanceof SuccessFragment ? OnboardingScreen.SUCCESS : OnboardingScreen.NONE)))));
    }

    public final void showAddKeyboard() {
        // The guard keeps a repeated call from tearing down the visible add-keyboard fragment and
        // putting a new instance with fresh state in its place.
        if (this.currentScreen() != OnboardingScreen.ADD_KEYBOARD) {
            this.replaceFragment(new AddKeyboardFragment());
        }
    }

    public final void showCollectData() {
        if (this.currentScreen() != OnboardingScreen.COLLECT_DATA) {
            this.replaceFragment(new ActivationCollectDataFragment());
        }
    }

    public final void showSuccess() {
        if (this.currentScreen() != OnboardingScreen.SUCCESS) {
            this.replaceFragment(new SuccessFragment());
        }
    }

    public final void showSwitchKeyboard() {
        if (this.currentScreen() != OnboardingScreen.SWITCH_KEYBOARD) {
            this.replaceFragment(new SwitchKeyboardFragment());
        }
    }

    /**
     * The add-keyboard screen's steps (its presenter's navigator): added and chosen, or added
     * only, the activation's controller leads on; back from the settings without adding it, the
     * add-keyboard screen stays.
     */
    public final void showCompleted() {
        // Both added-and-chosen and added-only lead to the controller's next step, so this and
        // showSelectStep() behave the same.
        activity.getComponent().getController().navigateNext();
    }

    public final void showSelectStep() {
        activity.getComponent().getController().navigateNext();
    }

    public final void showEnableStep() {
        // Enabling goes back to the add-keyboard screen, and the guard in showAddKeyboard() leaves
        // it alone if it is already shown.
        this.showAddKeyboard();
    }

    /**
     * The consent screen's forms (its presenter's navigator): the question while it is still to
     * be asked, else the activation's controller leads on.
     */
    public final void showNlpView() {
        // Both question forms map to the one collect-data screen, so calling either while it is on
        // top does nothing.
        this.showCollectData();
    }

    public final void showCollectDataView() {
        this.showCollectData();
    }

    public final void showDefaultView() {
        // The default view means the question is settled, so the controller decides the next
        // screen.
        activity.getComponent().getController().navigateNext();
    }

    // Puts the fragment into the container and commits the transaction.
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment sits in fragment_container and adds this one with no
        // tag, so currentScreen() recognises it by its type alone.
        transaction.replace(R.id.fragment_container, fragment, null);
        // The commit is scheduled rather than run at once, so a currentScreen() call straight
        // after may still see the previous fragment; allowing state loss lets it go through even
        // after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }
}
