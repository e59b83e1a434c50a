/*
 * Models a vector op that takes four VR operands and renders it both as assembly text and as a
 * fixed-layout encoding string. Info builds the bare op from a map of named arguments, and its
 * "#root" shortcut builds the same op wrapped in an instruction. syntax, image and action each
 * call init first, which writes this op's constants into the shared TempVars fields im_2b, vp and
 * m. image then loads those fields back, so init must come before every load.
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

public final class vmsub extends IsaPrimitive {

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {

        Info() {
            super(IsaPrimitiveKind.OP, "vmsub", vmsub.class, null);

            addArgument("vd", VR.INFO);
            addArgument("vs1", VR.INFO);
            addArgument("vs2", VR.INFO);
            addArgument("vs3", VR.INFO);

            // Registers Info_instruction as a second factory under the "#root" context, returning
            // an instruction wrapper instead of a bare vmsub.
            addShortcut(new Info_instruction(), new String[]{"#root"});
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            VR vd = (VR)getArgument("vd", args);
            VR vs1 = (VR)getArgument("vs1", args);
            VR vs2 = (VR)getArgument("vs2", args);
            VR vs3 = (VR)getArgument("vs3", args);
            return new vmsub(vd, vs1, vs2, vs3);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd {

        Info_instruction() {
            super(IsaPrimitiveKind.OP, "vmsub", instruction.class, null);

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
            return new instruction(new vmsub(vd, vs1, vs2, vs3));
        }
    }

    public final VR vd;
    public final VR vs1;
    public final VR vs2;
    public final VR vs3;

    public vmsub(final VR vd, final VR vs1, final VR vs2, final VR vs3) {
        this.vd = vd;
        this.vs1 = vs1;
        this.vs2 = vs2;
        this.vs3 = vs3;

        // The names given here match the keys Info registers and looks up, so the base class and
        // both factories agree on each operand.
        addArgument("vd", vd);
        addArgument("vs1", vs1);
        addArgument("vs2", vs2);
        addArgument("vs3", vs3);
    }

    /**
     * Stores im_2b as the 2-bit CARD value 1, and stores 0 in vp and m. vnmadd and vnmsub write 3
     * and 2 into the same im_2b field, so a reader that skipped init would pick up whichever op
     * ran init last.
     */
    @Override
    public void init(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        vars__.im_2b.access().store(Data.valueOf(Type.CARD(2), 1)); 
        vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 0)); 
        vars__.m.access().store(Data.valueOf(Type.CARD(2), 0)); 
    }

    @Override
    public String syntax(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
        return String.format("vmsub %s, %s, %s, %s", vd.text(vars__), vs1.text(vars__), vs2.text(vars__), vs3.text(vars__));
    }

    /**
     * Emits vs3, im_2b, vs2, vs1, vp, m and vd in that order, then the 7-bit constant 103. Each
     * %Ns left-pads with spaces to at least N characters and never truncates, so the shortest
     * result is 5+2+5+5+1+2+5+7 = 32 characters.
     */
    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE pe__ = null;
        final TempVars vars__ = (TempVars)tempVars;
        init(vars__);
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
