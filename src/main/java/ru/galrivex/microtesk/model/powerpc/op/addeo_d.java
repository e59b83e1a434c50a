/*
 * Implements the addeo. variant of the extended add, with both the overflow-enable bit OE and the
 * record bit Rc fixed to 1, so it takes the fullest path through adde_general. It passes every
 * task to an adde_general built from those bits and the three registers. The Info descriptor
 * builds the bare operation, and its "#root" shortcut wraps it in an instruction. init runs at the
 * start of syntax, image and action, so the shared temporaries Rc and OE hold 1 and 1 when they
 * are wrapped as Immediate arguments.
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

public final class addeo_d extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        public Info()
        {
            super(IsaPrimitiveKind.OP, "addeo_d", addeo_d.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);

            // The shortcut shares the argument names, so the same map can build the operation
            // alone or inside an instruction.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            // Argument names must match those registered above, and the cast to R throws
            // ClassCastException on any other primitive type.
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new addeo_d(rd, ra, rb);
        }
    }

    // Shortcut that builds the operation wrapped into the root instruction.
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        public Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "addeo_d", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new instruction(new addeo_d(rd, ra, rb));
        }
    }

    /**
     * Single descriptor built at class load, together with its shortcut.
     */
    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R ra;
    public final R rb;

    public addeo_d(
        final R rd,
        final R ra,
        final R rb
        )
    {
        this.rd = rd;
        this.ra = ra;
        this.rb = rb;
        // Registers the operands with the base class under the descriptor's names.
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("rb", rb);
    }

    /**
     * Both bits set to 1 enable the XER overflow update and the CR0 update; the stores must
     * precede each read of Rc and OE, because other variants write the same temporaries.
     */
    public void init(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        var.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
        var.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    public String syntax(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        // The mnemonic combines the "o" of the OE form with the period of the Rc form; the operand
        // list comes from adde_general.
        return String.format("addeo. %s", new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).text(var));
    }

    @Override
    public String image(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        // The image has both the OE and Rc fields set to 1; the other fields match the rest of the
        // family.
        return String.format("%s", new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).image(var));
    }

    public void action(final ProcessingElement p, final TemporaryVariables v)
    {
        final PE pe = (PE) p;
        TempVars var = (TempVars) v;
        init(var);

        // adde_general's action with both bits set updates XER_OV and XER_SO before CR0, so CR0_SO
        // already includes any overflow from this addition.
        new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).execute(pe, var);
    }

    public void decode(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
    }
}
