/*
 * Models a branch on a single register that is taken when rs compares less than or equal to word
 * zero, the complement of bgtz. Info builds a bare blez from the rs and offset arguments, and
 * Info_instruction, registered under "#root", wraps one in an instruction. syntax and image give
 * the text and bit-string forms. action writes BRANCH and JMPADDR only when the comparison holds.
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
 * Class for "blez".
 */

public final class blez extends Operation {

    private final static class Info extends InfoAndRule {
        Info() {
            super(
                blez.class,
                "blez",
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
            // A missing or mistyped argument surfaces as a failure of the lookup or of these
            // casts, before any blez is built.
            final REG rs = (REG) blez.getArgument("rs", arguments);
            final Immediate offset = (Immediate) blez.getArgument("offset", arguments);
            return new blez(rs, offset);
        }
    }

    private final static class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
                instruction.class,
                "blez",
                new ArgumentDecls()
                    .add("rs", REG.INFO)
                    .add("offset", TypeDefs.SHORT)
            );
        }

        @Override
        public Operation create(final Map<String, Primitive> arguments) {
            // Returns an instruction wrapping the new blez, not the blez itself.
            final REG rs = (REG) blez.getArgument("rs", arguments);
            final Immediate offset = (Immediate) blez.getArgument("offset", arguments);
            return new instruction(
                new blez(rs, offset)
            );
        }
    }


    public final static IInfo INFO = new Info();

    public final REG rs;
    public final Immediate offset;

    /**
     * The type checks on rs and offset run only when Java assertions are enabled.
     */
    public blez(final REG rs, final Immediate offset) {
        assert (REG.INFO.isSupported(rs));
        assert (TypeDefs.SHORT.equals(offset.getType()));

        this.rs = rs;
        this.offset = offset;
    }

    @Override
    public String syntax(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "blez %s, <label>%d", rs.syntax(state),
            offset.access(pe).load().bigIntegerValue()
        );
    }

    /**
     * The prefix 000110 differs from bgtz's 000111 only in its last bit, and both use 00000 as the
     * middle field.
     */
    @Override
    public String image(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "000110%s00000%s", rs.image(state),
            offset.access(pe).load().toString()
        );
    }

    public void action(final PEState state) {
        final PE pe = (PE) state;
		
        // A register holding 0 satisfies <= 0, so the branch is taken.
        if (rs.access(pe).load().compareTo(Data.valueOf(TypeDefs.WORD, 0)) <= 0) {
            pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // CIA 0x10 with offset 1 gives 1 << 2 = 4, so the target is 0x10 + 4 + 4 = 0x18.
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
