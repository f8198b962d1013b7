// Stand-in for MaterialIntroView's Focus (the vendored materialintro copy lacks it; the library is not served by
// the registry): how much of the target the focus shape covers.
package materialintro.shape;

public enum Focus {
    MINIMUM, NORMAL, ALL
}
