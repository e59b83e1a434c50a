/*
 * Models a three-operand vector op as assembly text and as an encoding string of at least 32
 * characters. Info creates a bare vmul from named VR arguments, and its "#root" shortcut creates
 * one wrapped in an instruction. init fills the shared TempVars fields func7_0, func7_1, vp and m,
 * and syntax, image and action each call it before any of those fields are read. decode does
 * nothing beyond casting its argument.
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

public final class vmul extends IsaPrimitive {

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {

        Info() {
            super(IsaPrimitiveKind.OP, "vmul", vmul.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);

            // The shortcut factory builds its own argument list, which repeats vd, vs1 and vs2 so
            // that its create can find them by name.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            return new vmul(vd, vs1, vs2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {

        Info_instruction() {
            super(IsaPrimitiveKind.OP, "vmul", instruction.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            // Performs the same lookups as Info.create, but the result is an instruction holding
            // the new vmul.
            return new instruction(new vmul(vd, vs1, vs2));
        }
    }

    public final VR vd;
    public final VR vs1;
    public final VR vs2;

    public vmul(final VR vd, final VR vs1, final VR vs2) {
        this.vd = vd;
        this.vs1 = vs1;
        this.vs2 = vs2;

        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("vs2", vs2);
    }

    /**
     * Stores func7_0 as a 4-bit CARD value 8 and func7_1 as a 3-bit CARD value 6, which image
     * prints side by side at widths 4 and 3 to match those sizes. vp is set to 1 here, whereas
     * vmsub, vnmadd and vnmsub set it to 0.
     */
    @Override
    public void init(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 8)); 
        vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 6)); 
        vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1)); 
        vars__.m.access().store(Data.valueOf(Type.CARD(2), 0)); 
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        return String.format("vmul %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        // The image puts vs2 before vs1, the reverse of their order in syntax. Widths
        // 4+3+5+5+1+2+5+7 give at least 32 characters, padded on the left with spaces.
        return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", vars__.func7_0.access().load().toString(), vars__.func7_1.access().load().toString(), vs2.image(vars__), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), vd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe__ = (PE)procElem;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
    }

    @Override
    public void decode(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
    }
}
