/*
 * Builds android.graphics.Typeface objects through the FontFamily and CustomFallbackBuilder API
 * from three sources: the file list of a resource font entry, font descriptors opened through the
 * ContentResolver, or a single font resource id. The multi-font paths gather each loadable Font
 * into one FontFamily, skipping fonts that fail with IOException. They then ask findBestFont for
 * the member closest to the requested style bits and use that member's style for the typeface. C
 * and y always throw, while w, x and z return null on failure instead of propagating it.
 */
package fonts;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceCreator extends s2.g_2
{

    public TypefaceCreator()
    {
        super(7);
    }

    /**
     * Starts from font 0 and replaces the current choice only on a strictly smaller styleDistance,
     * so ties go to the lowest index. A family built by FontFamily.Builder always holds at least
     * one font, which makes getFont(0) valid.
     */
    public static Font findBestFont(FontFamily fontfamily, int i)
    {
        // Bit 0 of the style selects bold, bit 1 selects italic.
        int weight;
        int slant;
        if((i & 1) != 0)
        {
            weight = 700;
        } else
        {
            weight = 400;
        }
        if((i & 2) != 0)
        {
            slant = 1;
        } else
        {
            slant = 0;
        }
        // Example: style 3 asks for weight 700 with slant 1 (italic), and style 0 asks for 400
        // upright.
        FontStyle fontstyle = new FontStyle(weight, slant);
        Font font = fontfamily.getFont(0);
        int j = styleDistance(fontstyle, font.getStyle());
        for(int index = 1; index < fontfamily.getSize(); index++)
        {
            Font candidate = fontfamily.getFont(index);
            int k = styleDistance(fontstyle, candidate.getStyle());
            // Strict comparison keeps the earlier font when two distances are equal.
            if(k < j)
            {
                font = candidate;
                j = k;
            }
        }
        return font;
    }

    /**
     * A slant mismatch costs 2, and each whole 100 of weight difference costs 1, with integer
     * division truncating. Example: 700 italic against 400 upright gives 2 + 300/100 = 5, and 400
     * against 550, both upright, gives 150/100 = 1.
     */
    public static int styleDistance(android.graphics.fonts.FontStyle fontstyle, android.graphics.fonts.FontStyle fontstyle1)
    {
        int i;
        if(fontstyle.getSlant() == fontstyle1.getSlant())
            i = 0;
        else
            i = 2;
        return i + Math.abs(fontstyle.getWeight() - fontstyle1.getWeight()) / 100;
    }

    @Override
    public final j0.h_2 C(int i, j0.h_2 fonts[])
    {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface w(Context context, d0.f_2 entry, Resources resources, int i)
    {
        Typeface typeface = null;
        try
        {
            d0.g_2[] files = entry.a;
            int length = files.length;
            FontFamily.Builder builder = null;
            for(int index = 0; index < length; index++)
            {
                d0.g_2 file = files[index];
                try
                {
                    Font font = (new Font.Builder(resources, file.f)).setWeight(file.b).setSlant(file.c ? 1 : 0).setTtcIndex(file.e).setFontVariationSettings(file.d).build();
                    // FontFamily.Builder needs an initial font, so the first font that loads
                    // creates the builder and later fonts are added to it.
                    if(builder == null)
                    {
                        builder = new FontFamily.Builder(font);
                    } else
                    {
                        builder.addFont(font);
                    }
                }
                catch(IOException e) { }
            }
            // Null is returned when no file in the entry could be loaded.
            if(builder == null)
            {
                return null;
            }
            FontFamily fontfamily = builder.build();
            typeface = (new Typeface.CustomFallbackBuilder(fontfamily)).setStyle(findBestFont(fontfamily, i).getStyle()).build();
        }
        catch(Exception e) { }
        return typeface;
    }

    @Override
    public final Typeface x(Context context, j0.h_2 fonts[], int i)
    {
        ContentResolver contentresolver = context.getContentResolver();
        try
        {
            int length = fonts.length;
            FontFamily.Builder builder = null;
            for(int index = 0; index < length; index++)
            {
                j0.h_2 info = fonts[index];
                try(ParcelFileDescriptor parcelfiledescriptor = contentresolver.openFileDescriptor(info.a, "r", null))
                {
                    if(parcelfiledescriptor == null)
                    {
                        continue;
                    }
                    // Here info.b is the TTC index and info.c the weight; variation settings are
                    // not applied on this path, unlike in w.
                    Font font = (new Font.Builder(parcelfiledescriptor)).setWeight(info.c).setSlant(info.d ? 1 : 0).setTtcIndex(info.b).build();
                    if(builder == null)
                    {
                        builder = new FontFamily.Builder(font);
                    } else
                    {
                        builder.addFont(font);
                    }
                }
                catch(IOException e) { }
            }
            // With no font loaded the method returns null, and any exception also returns null.
            if(builder != null)
            {
                FontFamily fontfamily = builder.build();
                return (new Typeface.CustomFallbackBuilder(fontfamily)).setStyle(findBestFont(fontfamily, i).getStyle()).build();
            }
            return null;
        }
        catch(Exception e)
        {
            return null;
        }
    }

    @Override
    public final Typeface y(Context context, InputStream inputstream)
    {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface z(Context context, Resources resources, int i, String s, int j)
    {
        try
        {
            Font font = (new Font.Builder(resources, i)).build();
            FontFamily fontfamily = (new FontFamily.Builder(font)).build();
            return (new Typeface.CustomFallbackBuilder(fontfamily)).setStyle(font.getStyle()).build();
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
