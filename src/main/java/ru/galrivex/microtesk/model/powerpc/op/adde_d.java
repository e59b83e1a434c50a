/*
 * Implements the adde. variant of the extended add, with the record bit Rc fixed to 1 and the
 * overflow-enable bit OE fixed to 0. It delegates every task to an adde_general built from those
 * two bits and the three registers. The Info descriptor builds the bare operation, and its "#root"
 * shortcut builds the same operation inside an instruction. Each public method calls init first,
 * so the shared temporaries Rc and OE carry this variant's bits when they are wrapped as Immediate
 * arguments.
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

public final class adde_d extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        public Info()
        {
            super(IsaPrimitiveKind.OP, "adde_d", adde_d.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);

            // The shortcut shares the three argument names, so one argument map can build either
            // the bare operation or the wrapping instruction.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            // The names must match the ones registered in the constructor, and each value must be
            // an R or the cast throws ClassCastException.
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new adde_d(rd, ra, rb);
        }
    }

    // Shortcut that builds the operation wrapped into the root instruction.
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        public Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "adde_d", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new instruction(new adde_d(rd, ra, rb));
        }
    }

    /**
     * Single shared descriptor, created when the class is first loaded.
     */
    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R ra;
    public final R rb;

    public adde_d(
        final R rd,
        final R ra,
        final R rb
        )
    {
        this.rd = rd;
        this.ra = ra;
        this.rb = rb;
        // Operands are registered with the base class under the same names as in the descriptor.
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("rb", rb);
    }

    /**
     * Rc=1 is what makes adde_general update CR0; the store must precede each read of Rc, because
     * other variants write different bits to the same temporaries.
     */
    public void init(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        var.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
        var.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    public String syntax(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        // The trailing period in the mnemonic marks the Rc=1 form; the operand list is produced by
        // adde_general.
        return String.format("adde. %s", new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).text(var));
    }

    @Override
    public String image(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        // The image is the same as for adde except that the Rc field comes out as 1.
        return String.format("%s", new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).image(var));
    }

    public void action(final ProcessingElement p, final TemporaryVariables v)
    {
        final PE pe = (PE) p;
        TempVars var = (TempVars) v;
        init(var);

        // With Rc=1 and OE=0, adde_general's action updates rd, XER_CA and the CR0 bits, with
        // CR0_SO copied from whatever XER_SO already holds.
        new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).execute(pe, var);
    }

    public void decode(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
    }
}
