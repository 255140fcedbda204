/*
 * Click listener for the terms and policy screen. $id chooses the action: 2 emits the current
 * terms content, 1 emits the current privacy content, and 0 saves any pending acceptance when
 * online or emits NoInternetState when offline. Every action is throttled with the shared LongRef
 * and the interval, and any other id throws. The last-click time is updated after each handled
 * click, even if no policy data is loaded.
 */
package unnamed;

import android.view.View;

import com.elvera.azil.ui.termsandpolicy.view.TermsAndPolicyActivity;
import com.elvera.domain.model.policy.PolicyData;

import kotlin.jvm.internal.Ref.LongRef;

public final class TermsClickListener implements View.OnClickListener {
    public final int $id;
    public final Object $activity;
    public final long $interval;
    public final Object $lastClick;

    public TermsClickListener(int id, long interval, Object lastClick, Object activity) {
        this.$id = id;
        this.$interval = interval;
        this.$lastClick = lastClick;
        this.$activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.$id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw null;
                }
                // The comparison is strict: with interval 1000 and the last click at 5000, a click
                // at 5800 is ignored and one at 6001 is handled.
                if (System.currentTimeMillis() > ((LongRef) this.$lastClick).element + this.$interval) {
                    TermsAndPolicyViewModel access$getViewModel$p = TermsAndPolicyActivity.access$getViewModel$p((TermsAndPolicyActivity) this.$activity);
                    PolicyData policyData = access$getViewModel$p.policyData;
                    // With no policy data loaded nothing is emitted, but the timestamp below is
                    // still updated.
                    if (policyData != null) {
                        access$getViewModel$p.events.emit(new TermsContentState(policyData.getCurrentTermsTitle(), policyData.getCurrentTermsContent()));
                    }
                    ((LongRef) this.$lastClick).element = System.currentTimeMillis();
                }
                return;
            }
            if (System.currentTimeMillis() > ((LongRef) this.$lastClick).element + this.$interval) {
                TermsAndPolicyViewModel access$getViewModel$p = TermsAndPolicyActivity.access$getViewModel$p((TermsAndPolicyActivity) this.$activity);
                PolicyData policyData = access$getViewModel$p.policyData;
                if (policyData != null) {
                    access$getViewModel$p.events.emit(new PrivacyContentState(policyData.getCurrentPrivacyTitle(), policyData.getCurrentPrivacyContent()));
                }
                ((LongRef) this.$lastClick).element = System.currentTimeMillis();
            }
            return;
        }
        if (System.currentTimeMillis() > ((LongRef) this.$lastClick).element + this.$interval) {
            TermsAndPolicyViewModel access$getViewModel$p = TermsAndPolicyActivity.access$getViewModel$p((TermsAndPolicyActivity) this.$activity);
            // Connectivity is checked first, but if policyData is null nothing happens, not even
            // NoInternetState.
            boolean c = ViewUtils.hasInternet();
            PolicyData policyData = access$getViewModel$p.policyData;
            if (policyData != null) {
                if (c) {
                    // If both terms and policy are pending, both current versions are saved
                    // together.
                    if (policyData.getShouldAcceptNewPolicy() && policyData.getShouldAcceptNewTerms()) {
                        PolicyData policyData2 = access$getViewModel$p.policyData;
                        if (policyData2 != null) {
                            access$getViewModel$p.save(policyData2.getCurrentTermsVersion(), policyData2.getCurrentPrivacyVersion());
                        }
                    } else if (!policyData.getShouldAcceptNewPolicy() || policyData.getShouldAcceptNewTerms()) {
                        if (policyData.getShouldAcceptNewTerms() && !policyData.getShouldAcceptNewPolicy()) {
                            PolicyData policyData3 = access$getViewModel$p.policyData;
                            if (policyData3 != null) {
                                access$getViewModel$p.save(policyData3.getCurrentTermsVersion(), null);
                            }
                        }
                    } else {
                        // Reached only when the policy is pending and the terms are not, so only
                        // the privacy version is saved.
                        PolicyData policyData4 = access$getViewModel$p.policyData;
                        if (policyData4 != null) {
                            access$getViewModel$p.save(null, policyData4.getCurrentPrivacyVersion());
                        }
                    }
                } else {
                    // When offline no save is tried, and the view is told there is no connection.
                    access$getViewModel$p.events.emit(NoInternetState.INSTANCE);
                }
            }
            ((LongRef) this.$lastClick).element = System.currentTimeMillis();
        }
    }
}
