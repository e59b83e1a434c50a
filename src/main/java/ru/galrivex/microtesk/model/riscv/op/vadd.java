/*
 * Models a three-register vector add encoding. init writes the fixed function, predicate and mode
 * fields into shared temporaries, and syntax, image and action each call init before using them.
 * The same temporaries are rewritten by other vector ops with different values (vaddi stores 0
 * into func7_0), so reading them without a fresh init could mix encodings. The binary image is
 * assembled from those temporaries, the register images and a constant opcode.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vadd extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "vadd", vadd.class, null);
            // Operand order here is vd, vs1, vs2, but the image places vs2 before vs1.
            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final VR vd = (VR)getArgument("vd", args);
            final VR vs1 = (VR)getArgument("vs1", args);
            final VR vs2 = (VR)getArgument("vs2", args);
            return new vadd(vd, vs1, vs2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "vadd", instruction.class, null);
            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final VR vd = (VR)getArgument("vd", args);
            final VR vs1 = (VR)getArgument("vs1", args);
            final VR vs2 = (VR)getArgument("vs2", args);
            return new instruction(new vadd(vd, vs1, vs2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final VR vd;
    public final VR vs1;
    public final VR vs2;
    public vadd(final VR vd, final VR vs1, final VR vs2)
    {
        this.vd = vd;
        this.vs1 = vs1;
        this.vs2 = vs2;
        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("vs2", vs2);
    }

    @Override
    public void init(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // func7_0 is 4 bits and set to 8, func7_1 is 3 bits and set to 0; together they fill the
        // top 7 bits of the image.
        temporaries.func7_0.access().store(Data.valueOf(Type.CARD(4), 0x8));
        temporaries.func7_1.access().store(Data.valueOf(Type.CARD(3), 0x0));
        // vp (1 bit) and m (2 bits) sit between vs1 and vd in the image.
        temporaries.vp.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
        temporaries.m.access().store(Data.valueOf(Type.CARD(2), 0x0));
    }

    @Override
    public String syntax(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // Refreshes the shared fields before printing. Text output does not read them, but the
        // call keeps every entry point in the same state.
        this.init(temporaries);
        return String.format("vadd %s, %s, %s", vd.text(temporaries), vs1.text(temporaries), vs2.text(temporaries));
    }

    @Override
    public String image(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // Field widths 4+3+5+5+1+2+5+7 add to 32, ending in the 7-bit constant 0x67 as the opcode
        // field.
        return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", temporaries.func7_0.access().load().toString(), temporaries.func7_1.access().load().toString(), vs2.image(temporaries), vs1.image(temporaries), temporaries.vp.access().load().toString(), temporaries.m.access().load().toString(), vd.image(temporaries), Data.valueOf(Type.CARD(7), 0x67).toString());
    }

    @Override
    public void action(final ProcessingElement _pe, final TemporaryVariables _temporaries)
    {
        final PE pe = (PE)_pe;
        final TempVars temporaries = (TempVars)_temporaries;
        // Only re-stores the encoding fields through init.
        this.init(temporaries);
    }

    @Override
    public void decode(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }
}
