/*
 * Models the dotted subfme variant, with overflow recording off. init stores Rc = 1 and OE = 0 in
 * the shared temporaries. syntax, image and action each run init first, then build a
 * subfme_general from those two bits plus rd and ra and hand the work to it. The only text this
 * class adds is the "subfme. " mnemonic prefix.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfme_d extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "subfme_d", subfme_d.class, null);

            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            // The "#root" shortcut lets the same two operands build this op already wrapped in an
            // instruction, through Info_instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        /**
         * Operands are looked up by the names registered in the constructor; a value of another
         * kind fails the cast with a ClassCastException.
         */
        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            return new subfme_d(rd, ra);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "subfme_d", instruction.class, null);

            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            // Same operands as Info, but the result is the op placed inside an instruction.
            return new instruction(new subfme_d(rd, ra));
        }
    }

    /**
     * Single shared descriptor through which this op is found and created.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R ra;

    public subfme_d(final R rd, final R ra)
    {
        this.rd = rd;  this.ra = ra;

        // The names match those Info declares, so the descriptor and the instance list the same
        // operands.
        addArgument("rd", rd);  addArgument("ra", ra);
    }
        
    public void init(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        // With Rc = 1, subfme_general rewrites CR0 from the result; with OE = 0 it leaves XER_OV
        // and XER_SO untouched.
        temp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
        temp.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    @Override
    public String syntax(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        // init has to come before the Immediates are built, or temp.Rc and temp.OE would still
        // hold the bits the last op stored there.
        init(tmps);
        // subfme_general returns only "rd, ra", so the dotted mnemonic must be added here.
        return String.format("subfme. %s", new subfme_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra).text(temp));
    }

    @Override
    public String image(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // The encoding comes entirely from subfme_general; the Rc and OE bits set by init become
        // its last and 22nd fields.
        return String.format("%s", new subfme_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra).image(temp));
    }

    @Override
    public void action(ProcessingElement p, TemporaryVariables tmps)
    {
        final PE pe = (PE) p;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // All register, XER and CR0 updates happen in subfme_general's action, driven by the two
        // bits just stored.
        new subfme_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra).execute(pe, temp);
    }

    @Override
    public void decode(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
    }
}
