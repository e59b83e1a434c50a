/*
 * Models a branch that compares two registers for equality and, when they match, marks a taken
 * branch and sets its target in the processing-element state. Info describes the operation with
 * two register arguments and a SHORT offset, and builds a bare beq from an argument map. It also
 * registers Info_instruction under "#root", which builds the same beq wrapped in an instruction.
 * syntax and image render the operation as text and as a bit string. action reads rs, rt and
 * offset through the PE it is given.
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
 * Class for "beq".
 */

public final class beq extends Operation {

    private final static class Info extends InfoAndRule {
        Info() {
            super(
                beq.class,
                "beq",
                new ArgumentDecls()
                    .add("rs", REG.INFO)
                    .add("rt", REG.INFO)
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
            // Each argument is fetched by the name declared in the constructor above, so the names
            // must match; a primitive of another type under that name makes the cast throw
            // ClassCastException.
            final REG rs = (REG) beq.getArgument("rs", arguments);
            final REG rt = (REG) beq.getArgument("rt", arguments);
            final Immediate offset = (Immediate) beq.getArgument("offset", arguments);
            return new beq(rs, rt, offset);
        }
    }

    private final static class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
                instruction.class,
                "beq",
                new ArgumentDecls()
                    .add("rs", REG.INFO)
                    .add("rt", REG.INFO)
                    .add("offset", TypeDefs.SHORT)
            );
        }

        /**
         * Reads the same three names as Info, but returns the new beq wrapped in an instruction
         * rather than bare.
         */
        @Override
        public Operation create(final Map<String, Primitive> arguments) {
            final REG rs = (REG) beq.getArgument("rs", arguments);
            final REG rt = (REG) beq.getArgument("rt", arguments);
            final Immediate offset = (Immediate) beq.getArgument("offset", arguments);
            return new instruction(
                new beq(rs, rt, offset)
            );
        }
    }


    public final static IInfo INFO = new Info();

    public final REG rs;
    public final REG rt;
    public final Immediate offset;

    /**
     * These checks run only when Java assertions are enabled; without them, an unsupported
     * register or an offset of another type is stored unchecked.
     */
    public beq(final REG rs, final REG rt, final Immediate offset) {
        assert (REG.INFO.isSupported(rs));
        assert (REG.INFO.isSupported(rt));
        assert (TypeDefs.SHORT.equals(offset.getType()));

        this.rs = rs;
        this.rt = rt;
        this.offset = offset;
    }

    /**
     * The number after "<label>" is the loaded offset's bigIntegerValue, read from the state at
     * call time.
     */
    @Override
    public String syntax(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "beq %s, %s, <label>%d", rs.syntax(state), rt.syntax(state), 
            offset.access(pe).load().bigIntegerValue()
        );
    }

    /**
     * The result is the fixed prefix 000100, then the rs image, the rt image and the offset's
     * string form, in that order.
     */
    @Override
    public String image(final PEState state) {
        final PE pe = (PE) state;
        return String.format(
            "000100%s%s%s", rs.image(state), rt.image(state), 
            offset.access(pe).load().toString()
        );
    }

    public void action(final PEState state) {
        final PE pe = (PE) state;
        // When the loaded values differ, nothing is written, so this call leaves BRANCH and
        // JMPADDR untouched.
        if (rs.access(pe).load().equals(rt.access(pe).load())) {
            pe.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
            // The target is CIA + 4 plus the sign-extended offset shifted left by two. For
            // example, CIA 0x100 and offset 0xFFFE (-2) give 0x100 + 4 - 8 = 0xFC.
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
