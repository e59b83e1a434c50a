/*
 * Models a branch on a single register that is taken when rs compares greater than or equal to
 * word zero. Info builds a bare bgez from the rs and offset arguments, and Info_instruction,
 * registered under "#root", builds one wrapped in an instruction. syntax prints the mnemonic, the
 * register and the offset. image builds the bit string. action writes BRANCH and JMPADDR only when
 * the test holds.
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
 * Class for "bgez".
 */

public final class bgez extends Operation {

    private final static class Info extends InfoAndRule {
        Info() {
            super(
                bgez.class,
                "bgez",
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
            // The casts assume the map holds a REG under "rs" and an Immediate under "offset"; any
            // other type throws ClassCastException.
            final REG rs = (REG) bgez.getArgument("rs", arguments);
            final Immediate offset = (Immediate) bgez.getArgument("offset", arguments);
            return new bgez(rs, offset);
        }
    }

    private final static class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
                instruction.class,
                "bgez",
                new ArgumentDecls()
                    .add("rs", REG.INFO)
                    .add("offset", TypeDefs.SHORT)
            );
        }

        @Override
        public Operation create(final Map<String, Primitive> arguments) {
            // Same arguments as Info, but the result is an instruction wrapping the new bgez.
            final REG rs = (REG) bgez.getArgument("rs", arguments);
            final Immediate offset = (Immediate) bgez.getArgument("offset", arguments);
            return new instruction(
                new bgez(rs, offset)
            );
        }
    }


    public final static IInfo INFO = new Info();

    public final REG rs;
    public final Immediate offset;

    /**
     * The assertions guard the argument types only when assertions are enabled.
     */
    public bgez(final REG rs, final Immediate offset) {
        assert (REG.INFO.isSupported(rs));
        assert (TypeDefs.SHORT.equals(offset.getType()));

        this.rs = rs;
        this.offset = offset;
    }

    @Override
    public String syntax(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "bgez %s, <label>%d", rs.syntax(state), 
            offset.access(pe).load().bigIntegerValue()
        );
    }

    /**
     * The prefix 000001 is shared with bltz. Only the middle field, 00001 here, tells the two
     * apart in the image.
     */
    @Override
    public String image(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "000001%s00001%s", rs.image(state),
            offset.access(pe).load().toString()
        );
    }

    public void action(final PEState state) {
        final PE pe = (PE) state;
        // Zero satisfies >= 0, so a register holding 0 takes the branch.
        if (rs.access(pe).load().compareTo(Data.valueOf(TypeDefs.WORD, 0)) >= 0) {
            pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // For a positive offset, CIA 0x40 and offset 3 give 3 << 2 = 12, so the target is 0x40
            // + 4 + 12 = 0x50.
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
