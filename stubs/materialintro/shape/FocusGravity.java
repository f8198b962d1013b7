// Stand-in for MaterialIntroView's FocusGravity (the vendored materialintro copy lacks it; the library is not
// served by the registry): where on the target the focus sits.
package materialintro.shape;

public enum FocusGravity {
    LEFT, CENTER, RIGHT
}
