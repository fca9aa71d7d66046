/*
 * Implemented by the fragment component; Hilt_ProfileFragmentMoj casts its component to it to
 * inject.
 */
package in.calvirio.sharechat.home.profilemoj;

/** What the fragment component does for ProfileFragmentMoj: sets its injected fields. */
public interface ProfileFragmentMoj_GeneratedInjector {
    void injectProfileFragmentMoj(ProfileFragmentMoj fragment);
}
