package holders;

/** A row's copy delegate (jalbedor.text.chat holders' onCopy); the holder's recompose() releases it. */
public interface TappaTextHolderFactory {
    void recompose();
}
