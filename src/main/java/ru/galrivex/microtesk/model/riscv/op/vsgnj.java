/*
 * Models the vsgnj vector operation on registers vd, vs1 and vs2 for the instruction-description
 * framework. INFO turns a map of named arguments into a vsgnj, and its "#root" shortcut turns the
 * same map into an instruction containing one. All encoding fields pass through the shared
 * TempVars object. Because init rewrites them on every syntax, image and action call, the order of
 * calls between different primitives does not leave stale fields in the output.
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

public final class vsgnj extends IsaPrimitive {
    /**
     * Descriptor for the plain operation; getArgument resolves each name against the context, and
     * the result is cast to VR.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "vsgnj", vsgnj.class, null);
            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
            // Attaches Info_instruction as a shortcut keyed by "#root", allowing a whole
            // instruction to be built from these arguments.
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> context) {
            final VR vd = (VR) this.getArgument("vd", context);
            final VR vs1 = (VR) this.getArgument("vs1", context);
            final VR vs2 = (VR) this.getArgument("vs2", context);
            return new vsgnj(vd, vs1, vs2);
        }
    }

    /**
     * Same three VR arguments as Info; create returns the vsgnj inside a new instruction.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "vsgnj", instruction.class, null);
            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> context) {
            final VR vd = (VR) this.getArgument("vd", context);
            final VR vs1 = (VR) this.getArgument("vs1", context);
            final VR vs2 = (VR) this.getArgument("vs2", context);
            return new instruction(new vsgnj(vd, vs1, vs2));
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final VR vd;
    public final VR vs1;
    public final VR vs2;

    /**
     * Stores each operand both as a field and as a named argument of the base primitive.
     */
    public vsgnj(final VR vd, final VR vs1, final VR vs2) {
        this.vd = vd;
        this.vs1 = vs1;
        this.vs2 = vs2;
        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("vs2", vs2);
    }

    /**
     * Encoding fields for vsgnj: func7_0 = 9 in 4 bits, func7_1 = 2 in 3 bits, vp = 1, m = 0 in 2
     * bits; func7_1 alone tells it apart from the other operations here.
     */
    @Override
    public void init(final TemporaryVariables variables) {
        final PE pe = null;
        final TempVars v = (TempVars) variables;
        v.func7_0.access().store(Data.valueOf(Type.CARD(4), 9));
        v.func7_1.access().store(Data.valueOf(Type.CARD(3), 2));
        v.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
        v.m.access().store(Data.valueOf(Type.CARD(2), 0));
    }

    public String syntax(final TemporaryVariables variables) {
        final PE pe = null;
        final TempVars v = (TempVars) variables;
        init(v);
        return
                String.format
                        ("vsgnj %s, %s, %s",
                                vd.text(v), vs1.text(v), vs2.text(v));
    }

    @Override
    public String image(final TemporaryVariables variables) {
        final PE pe = null;
        final TempVars v = (TempVars) variables;
        init(v);
        // Field order is func7_0, func7_1, vs2, vs1, vp, m, vd and then 103 as a 7-bit value; the
        // minimum widths add up to 4+3+5+5+1+2+5+7 = 32, and shorter strings are left-padded with
        // spaces.
        return
                String.format
                        ("%4s%3s%5s%5s%1s%2s%5s%7s",
                                v.func7_0.access().load().toString(),
                                v.func7_1.access().load().toString(),
                                vs2.image(v),
                                vs1.image(v),
                                v.vp.access().load().toString(),
                                v.m.access().load().toString(),
                                vd.image(v),
                                Data.valueOf(Type.CARD(7), 103).toString());
    }

    /**
     * Executing the operation only runs init; no vector register contents are touched.
     */
    public void action(final ProcessingElement pe, final TemporaryVariables variables) {
        final PE p = (PE) pe;
        final TempVars v = (TempVars) variables;
        init(v);

    }

    public void decode(final TemporaryVariables variables) {
        final PE pe = null;
        final TempVars v = (TempVars) variables;

    }
}
