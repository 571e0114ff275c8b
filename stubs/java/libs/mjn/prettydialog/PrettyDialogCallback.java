package libs.mjn.prettydialog;

/** Stand-in for the PrettyDialog library's callback. */
public interface PrettyDialogCallback {
    void onClick();
}
