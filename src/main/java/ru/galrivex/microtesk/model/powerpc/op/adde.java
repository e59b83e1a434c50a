/*
 * Implements the adde variant of the extended add, with the record bit Rc and the overflow-enable
 * bit OE both fixed to 0. It passes all real work to an adde_general built from those two bits and
 * the three registers. The Info descriptor registers the three register arguments and builds the
 * bare operation. Its shortcut under "#root" builds the same operation wrapped in an instruction.
 * syntax, image and action each call init first, so the shared temporaries Rc and OE hold this
 * variant's bits before they are wrapped as Immediate arguments.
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

public final class adde extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
        public Info()
        {
            super(IsaPrimitiveKind.OP, "adde", adde.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);

            // Registering under "#root" lets the same three arguments produce an instruction that
            // contains adde, not only the bare operation.
            addShortcut(new Info_instruction(), new String[] {"#root"});
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            // The names given to getArgument must match those registered in the constructor above,
            // and the cast to R throws ClassCastException if the map holds another kind of
            // primitive under that name.
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new adde(rd, ra, rb);
        }
    }

    // Shortcut that builds the operation wrapped into the root instruction.
    private final static class Info_instruction extends IsaPrimitiveInfoAnd
    {
        public Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "adde", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            final R rb = (R) getArgument("rb", args);
            return new instruction(new adde(rd, ra, rb));
        }
    }

    /**
     * Built once when the class loads, and building it also builds the shortcut descriptor.
     */
    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R ra;
    public final R rb;

    public adde(
        final R rd,
        final R ra,
        final R rb
        )
    {
        this.rd = rd;
        this.ra = ra;
        this.rb = rb;
        // Registers the operands with the base class under the same names the descriptor uses.
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("rb", rb);
    }

    /**
     * Rc and OE are shared temporaries that other variants overwrite with their own bits, so this
     * must run right before they are read, which is why every method below calls it first.
     */
    public void init(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        var.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
        var.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    public String syntax(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        // Only the mnemonic is fixed here; the operand list after it comes from adde_general, and
        // there is no trailing period because Rc is 0.
        return String.format("adde %s", new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).text(var));
    }

    @Override
    public String image(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
        init(var);

        return String.format("%s", new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).image(var));
    }

    public void action(final ProcessingElement p, final TemporaryVariables v)
    {
        final PE pe = (PE) p;
        TempVars var = (TempVars) v;
        init(var);

        // A fresh adde_general is built on each call, and its action with OE and Rc both 0 changes
        // only rd and XER_CA, leaving XER_OV, XER_SO and CR0 as they were.
        new adde_general(new Immediate(var.Rc.access()), new Immediate(var.OE.access()), rd, ra, rb).execute(pe, var);
    }

    public void decode(final TemporaryVariables v)
    {
        TempVars var = (TempVars) v;
    }
}
