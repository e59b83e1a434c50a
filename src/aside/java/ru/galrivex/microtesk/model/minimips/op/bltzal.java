/*
 * Models a branch-and-link on a single register: it always writes a return address to GPR 31 and
 * branches when rs compares below word zero. Info builds a bare bltzal from the rs and offset
 * arguments, and Info_instruction, registered under "#root", wraps one in an instruction. syntax
 * and image render the operation. action computes the test first, then writes the link, then sets
 * BRANCH and JMPADDR only if the test held.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;

/**
 * Class for "bltzal".
 */

public final class bltzal extends Operation {

    private final static class Info extends InfoAndRule {
        Info() {
            super(
                bltzal.class,
                "bltzal",
                new ArgumentDecls()
                    .add("rs", REG.INFO)
                    .add("offset", TypeDefs.SHORT)
                ,
                new Shortcuts()
                    .addShortcut(
                            new Info_instruction(),
                            "#root"
                    )
            );
        }

        @Override
        public Operation create(final Map<String, Primitive> arguments) {
            // Fetches the arguments by their declared names; a value of another type under either
            // name makes the cast throw ClassCastException.
            final REG rs = (REG) bltzal.getArgument("rs", arguments);
            final Immediate offset = (Immediate) bltzal.getArgument("offset", arguments);
            return new bltzal(rs, offset);
        }
    }

    private final static class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
                instruction.class,
                "bltzal",
                new ArgumentDecls()
                    .add("rs", REG.INFO)
                    .add("offset", TypeDefs.SHORT)
            );
        }

        @Override
        public Operation create(final Map<String, Primitive> arguments) {
            // Same arguments as Info, but the new bltzal is returned inside an instruction.
            final REG rs = (REG) bltzal.getArgument("rs", arguments);
            final Immediate offset = (Immediate) bltzal.getArgument("offset", arguments);
            return new instruction(
                new bltzal(rs, offset)
            );
        }
    }


    public final static IInfo INFO = new Info();

    public final REG rs;
    public final Immediate offset;

    /**
     * The register and offset checks apply only when Java assertions are enabled.
     */
    public bltzal(final REG rs, final Immediate offset) {
        assert (REG.INFO.isSupported(rs));
        assert (TypeDefs.SHORT.equals(offset.getType()));

        this.rs = rs;
        this.offset = offset;
    }

    @Override
    public String syntax(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "bltzal %s, <label>%d", rs.syntax(state),
            offset.access(pe).load().bigIntegerValue()
        );
    }

    /**
     * The prefix 000001 is shared with bgez and bltz, and the middle field 10000 marks this
     * variant.
     */
    @Override
    public String image(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "000001%s10000%s", rs.image(state),
            offset.access(pe).load().toString()
        );
    }

    public void action(final PEState state) {
        final PE pe = (PE) state;
		
        // rs is read before GPR 31 is written, so passing register 31 as rs tests its old value.
        final boolean taken = rs.access(pe).load().compareTo(Data.valueOf(TypeDefs.WORD, 0)) < 0;
        // The link value is CIA + 8, taken or not. Example: CIA 0x200 stores 0x208.
        pe.GPR.access(31).store(
            pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(
                Data.valueOf(TypeDefs.WORD, 4)
            )
        );
        // By this point GPR 31 already holds the link, so a branch that is not taken still leaves
        // that register changed.
        if (taken) {
            pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // The target is built from CIA, not from GPR 31, so the link write just above does not
            // move it. For example, CIA 0x200 and offset 4 give 0x200 + 4 + 16 = 0x214.
            pe.JMPADDR.access().store(
                pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 4)).add(
                    Data.signExtend(TypeDefs.WORD, offset.access(pe).load()).shiftLeft(
                        Data.valueOf(TypeDefs.WORD, 2)
                    )
                )
            );
        }
    }
}
