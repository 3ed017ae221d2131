/*
 * Observable model for one sticker pack row: id, name, sticker list, count and last download
 * status. Identity rests on packId alone: equals and hashCode ignore the name, stickers, count and
 * status, so a pack with new stickers still equals the old one.
 */
package app.stickers.main;

import android.graphics.drawable.ShapeDrawable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.DownloadEvent;

public final class StickerPack extends androidx.databinding.BaseObservable {
  public final String packId;
  public final String packName;
  public final List stickers;
  public final int count;
  /** The pack's last download status (StickerViewModel.statuses), shown in its row. */
  public DownloadEvent status;

  /**
   * id and name are checked for null; stickers is stored as given, without a null check.
   */
  public StickerPack(List stickers, int count, String id, String name) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(name, "name");
    this.packId = id;
    this.packName = name;
    this.stickers = stickers;
    this.count = count;
    new ShapeDrawable();
  }

  @Override
  public final boolean equals(Object other) {
    return other instanceof StickerPack && Intrinsics.areEqual(((StickerPack)other).packId, this.packId);
  }

  @Override
  public final int hashCode() {
    // StickerPackAdapter also uses this as the row's stable id.
    return this.packId.hashCode();
  }
}
