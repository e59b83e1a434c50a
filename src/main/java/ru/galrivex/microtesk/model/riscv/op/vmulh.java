/*
 * Models a three-operand vector op, printed both as assembly text and as an encoding string built
 * from shared temporaries. Info and its "#root" shortcut Info_instruction both read vd, vs1 and
 * vs2 from a named-argument map; the first returns the bare op and the second wraps it in an
 * instruction. init must run before func7_0, func7_1, vp or m are loaded, so syntax, image and
 * action all call it at their start.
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

public final class vmulh extends IsaPrimitive {

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {

        Info() {
            super(IsaPrimitiveKind.OP, "vmulh", vmulh.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);

            // Makes the instruction-producing factory reachable through this op's INFO under the
            // "#root" context.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            return new vmulh(vd, vs1, vs2);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {

        Info_instruction() {
            super(IsaPrimitiveKind.OP, "vmulh", instruction.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            return new instruction(new vmulh(vd, vs1, vs2));
        }
    }

    public final VR vd;
    public final VR vs1;
    public final VR vs2;

    /**
     * Keeps each operand in a public field and also passes it to the base class under the name the
     * factories use.
     */
    public vmulh(final VR vd, final VR vs1, final VR vs2) {
        this.vd = vd;
        this.vs1 = vs1;
        this.vs2 = vs2;

        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("vs2", vs2);
    }

    /**
     * Matches vmul except that func7_1 holds 7 instead of 6, so the two images differ only in the
     * 3-bit field after func7_0. Both ops write the same temporaries, but image calls init itself,
     * so it always prints this op's values.
     */
    @Override
    public void init(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 8)); 
        vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 7)); 
        vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1)); 
        vars__.m.access().store(Data.valueOf(Type.CARD(2), 0)); 
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        return String.format("vmulh %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        // The %4s and %3s widths equal the CARD(4) and CARD(3) sizes set in init. The remaining
        // parts are vs2, vs1, vp, m, vd and the 7-bit constant 103, which gives at least 32
        // characters.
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
