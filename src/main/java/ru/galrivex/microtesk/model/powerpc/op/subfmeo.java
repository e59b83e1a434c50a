/*
 * Models the subfmeo variant, which records overflow but leaves CR0 alone. init stores Rc = 0 and
 * OE = 1 in the shared temporaries, and every rendering or execution path runs init before
 * wrapping those two bits as Immediates for a new subfme_general. That general op does the
 * arithmetic, operand text and encoding. This class supplies only the "subfmeo " prefix and the
 * choice of bits.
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

public final class subfmeo extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super(IsaPrimitiveKind.OP, "subfmeo", subfmeo.class, null);

            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            // Through Info_instruction, the "#root" shortcut builds the op from the same rd and ra
            // but returns it inside an instruction.
            addShortcut(new Info_instruction(), "#root");
        }

        /**
         * Each operand is fetched by the name it was registered under and cast to R; an argument
         * of another type raises ClassCastException.
         */
        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            return new subfmeo(rd, ra);
        }
    }

    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super(IsaPrimitiveKind.OP, "subfmeo", instruction.class, null);

            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
        }

        @Override
        public IsaPrimitive create(Map<String, IsaPrimitive> args)
        {
            final R rd = (R) getArgument("rd", args);
            final R ra = (R) getArgument("ra", args);
            // The wrapped op is a plain subfmeo, so its behaviour is the same as when created
            // through Info.
            return new instruction(new subfmeo(rd, ra));
        }
    }

    /**
     * Shared descriptor used to look up and build this op.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd;
    public final R ra;

    public subfmeo(final R rd, final R ra)
    {
        this.rd = rd;  this.ra = ra;

        // The operands are registered under the names the descriptors use.
        addArgument("rd", rd);  addArgument("ra", ra);
    }
        
    public void init(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        temp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
        // OE = 1 makes subfme_general update XER_OV and fold it into XER_SO; Rc = 0 makes it leave
        // every CR0 bit as it was.
        temp.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    @Override
    public String syntax(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        // Skipping init here would let the Immediates below carry Rc and OE bits left by whichever
        // op last used the temporaries.
        init(tmps);
        // No dot follows the mnemonic because Rc is 0; the operand list "rd, ra" comes from
        // subfme_general.
        return String.format("subfmeo %s", new subfme_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra).text(temp));
    }

    @Override
    public String image(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // The returned encoding differs from the other subfme variants only in the OE and Rc bits
        // just stored.
        return String.format("%s", new subfme_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra).image(temp));
    }

    @Override
    public void action(ProcessingElement p, TemporaryVariables tmps)
    {
        final PE pe = (PE) p;
        final TempVars temp = (TempVars) tmps;
        init(tmps);
        // The new rd value, XER_CA, XER_OV and XER_SO are all written inside subfme_general's
        // action.
        new subfme_general(new Immediate(temp.Rc.access()), new Immediate(temp.OE.access()), rd, ra).execute(pe, temp);
    }

    @Override
    public void decode(TemporaryVariables tmps)
    {
        final PE pe = null;
        final TempVars temp = (TempVars) tmps;
    }
}
