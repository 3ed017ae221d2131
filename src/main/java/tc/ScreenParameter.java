package tc;

import java.io.Serializable;

/**
 * What a screen is asked to show when it is opened (a sticker pack, a themes tab); travels as the
 * "parameter" intent extra.
 */
public interface ScreenParameter extends Serializable {
}
