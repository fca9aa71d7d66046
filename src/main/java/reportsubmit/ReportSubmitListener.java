/*
 * One callback that receives the submitted report as a PostMenuListener.
 */
package reportsubmit;

import app.profilereport.PostMenuListener;

/** Sends a filed report on. */
public interface ReportSubmitListener {
    void onSubmit(PostMenuListener report);
}
