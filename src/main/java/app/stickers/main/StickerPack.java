package app.stickers.main;

import android.graphics.drawable.ShapeDrawable;

import java.util.ArrayList;
import java.util.List;

import checks.Intrinsics;

public final class StickerPack extends androidx.databinding.a_2 {
  public final String packId;
  public final String packName;
  public final List stickers;
  public final int count;

  public StickerPack(ArrayList stickers, int count, String id, String name) {
    // Only id and name are null-checked; stickers may be null.
    Intrinsics.checkParameterNotNull(id, "id");
    Intrinsics.checkParameterNotNull(name, "name");
    this.packId = id;
    this.packName = name;
    this.stickers = stickers;
    this.count = count;
    new ShapeDrawable();
  }

  /**
   * Identity is packId alone, and hashCode matches it. The adapter's stable ids depend on this.
   */
  @Override
  public final boolean equals(Object other) {
    return other instanceof StickerPack && Intrinsics.areEqual(((StickerPack)other).packId, this.packId);
  }

  @Override
  public final int hashCode() {
    return this.packId.hashCode();
  }
}
