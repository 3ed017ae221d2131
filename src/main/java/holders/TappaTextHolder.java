package holders;

/** A chat / text tooltip row holder (jalbedor.text.chat); recompose() releases what its row's delegates hold. */
public interface TappaTextHolder {
    void recompose();
}
