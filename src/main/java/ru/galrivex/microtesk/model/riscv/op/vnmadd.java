/*
 * Models a four-operand vector op as assembly text and as an encoding string. Both factories read
 * vd, vs1, vs2 and vs3 from a map keyed by those names; Info returns the bare op and the "#root"
 * shortcut returns it wrapped in an instruction. init sets the shared TempVars fields im_2b, vp
 * and m, and each method that reads them (syntax, image, action) calls init first. decode only
 * casts its argument.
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

public final class vnmadd extends IsaPrimitive {

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {

        Info() {
            super(IsaPrimitiveKind.OP, "vnmadd", vnmadd.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
            addArgument("vs3", VR.INFO);

            // Adds the instruction-wrapped form under "#root"; that factory keeps its own copy of
            // the four argument declarations.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            VR vs3 = (VR)getArgument("vs3", args);
            return new vnmadd(vd, vs1, vs2, vs3);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {

        Info_instruction() {
            super(IsaPrimitiveKind.OP, "vnmadd", instruction.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
            addArgument("vs3", VR.INFO);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            VR vs3 = (VR)getArgument("vs3", args);
            return new instruction(new vnmadd(vd, vs1, vs2, vs3));
        }
    }

    public final VR vd;
    public final VR vs1;
    public final VR vs2;
    public final VR vs3;

    public vnmadd(final VR vd, final VR vs1, final VR vs2, final VR vs3) {
        this.vd = vd;
        this.vs1 = vs1;
        this.vs2 = vs2;
        this.vs3 = vs3;

        // The operand names registered with the base class are the same four keys both factories
        // use, in the same order.
        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("vs2", vs2);
        addArgument("vs3", vs3);
    }

    /**
     * Stores im_2b as the 2-bit CARD value 3 and stores 0 in vp and m. This im_2b value is the
     * only thing that sets vnmadd's image apart from vmsub (1) and vnmsub (2).
     */
    @Override
    public void init(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        vars__.im_2b.access().store(Data.valueOf(Type.CARD(2), 3)); 
        vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 0)); 
        vars__.m.access().store(Data.valueOf(Type.CARD(2), 0)); 
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        return String.format("vnmadd %s, %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__), vs3.text(vars__));
    }

    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        // Emits vs3, im_2b, vs2, vs1, vp, m and vd in that order, then the 7-bit constant 103.
        // With left padding to widths 5+2+5+5+1+2+5+7, the string is at least 32 characters, and
        // longer if any part exceeds its width.
        return String.format("%5s%2s%5s%5s%1s%2s%5s%7s", vs3.image(vars__), vars__.im_2b.access().load().toString(), vs2.image(vars__), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), vd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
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
