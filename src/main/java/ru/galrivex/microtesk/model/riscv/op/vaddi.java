/*
 * Models a vector add-immediate encoding: a destination and a source vector register plus an 8-bit
 * immediate. Like vadd, it writes fixed fields into shared temporaries in init and re-runs init
 * from syntax, image and action before reading them, because other ops overwrite the same
 * temporaries. Its 32-bit image keeps vadd's layout, with the immediate taking the 8 bits that
 * vadd spends on func7_1 and vs2.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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

public final class vaddi extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "vaddi", vaddi.class, null);
            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            // The immediate is declared as an 8-bit cardinal, matching its 8-bit slot in the
            // image.
            addArgument("imm", Type.CARD(8));

            addShortcut(new Info_instruction(), "#root");
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final VR vd = (VR)getArgument("vd", args);
            final VR vs1 = (VR)getArgument("vs1", args);
            final Immediate imm = (Immediate)getArgument("imm", args);
            return new vaddi(vd, vs1, imm);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "vaddi", instruction.class, null);
            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("imm", Type.CARD(8));
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final VR vd = (VR)getArgument("vd", args);
            final VR vs1 = (VR)getArgument("vs1", args);
            final Immediate imm = (Immediate)getArgument("imm", args);
            return new instruction(new vaddi(vd, vs1, imm));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final VR vd;
    public final VR vs1;
    public final Immediate imm;
    public vaddi(final VR vd, final VR vs1, final Immediate imm)
    {
        this.vd = vd;
        this.vs1 = vs1;
        this.imm = imm;
        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("imm", imm);
    }

    @Override
    public void init(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        // func7_0 is set to 0 here, unlike vadd's 8. func7_1 is not written because this layout
        // has no slot for it.
        temporaries.func7_0.access().store(Data.valueOf(Type.CARD(4), 0x0));
        // Sets vp to 1 and m to 0, the same values vadd uses.
        temporaries.vp.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
        temporaries.m.access().store(Data.valueOf(Type.CARD(2), 0x0));
    }

    @Override
    public String syntax(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // The immediate is printed with %d from its bigIntegerValue, not through a register-style
        // text method.
        return String.format("vaddi %s, %s, %d", vd.text(temporaries), vs1.text(temporaries), imm.access().load().bigIntegerValue());
    }

    @Override
    public String image(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
        this.init(temporaries);
        // Field widths 4+8+5+1+2+5+7 add to 32. The immediate follows func7_0 directly, and the
        // constant 0x67 closes the word as in vadd.
        return String.format("%4s%8s%5s%1s%2s%5s%7s", temporaries.func7_0.access().load().toString(), imm.access().load().toString(), vs1.image(temporaries), temporaries.vp.access().load().toString(), temporaries.m.access().load().toString(), vd.image(temporaries), Data.valueOf(Type.CARD(7), 0x67).toString());
    }

    @Override
    public void action(final ProcessingElement _pe, final TemporaryVariables _temporaries)
    {
        final PE pe = (PE)_pe;
        final TempVars temporaries = (TempVars)_temporaries;
        // As in vadd, execution only refreshes the shared encoding fields.
        this.init(temporaries);
    }

    @Override
    public void decode(final TemporaryVariables _temporaries)
    {
        final PE pe = null;
        final TempVars temporaries = (TempVars)_temporaries;
    }
}
