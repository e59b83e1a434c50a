/*
 * Defines ADD_IMMEDIATE, the variant of ADD whose third source uses the IMMEDIATE addressing mode.
 * It declares the usual five parameters but only the random and zero situations, not the
 * ADD_Normal and ADD_Overflow situations of InstructionADD. A Builder created for each call
 * fetches the bound arguments by name and nests an ADD_IMMEDIATE operation inside the instruction
 * operation, together with the shared resetter.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.ADD_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionADD_IMMEDIATE extends InstructionBase {
    public static final String NAME = "ADD_IMMEDIATE";

    /**
     * src3 is the only parameter whose mode differs from InstructionADD. The builder below looks
     * each name up exactly as written here.
     */
    public static final ParamDecl[] PARAMS =
    {
        new ParamDecl("cond", Condition.INFO),
        new ParamDecl("sets", setS.INFO),
        new ParamDecl("src1", REG.INFO),
        new ParamDecl("src2", REG.INFO),
        new ParamDecl("src3", IMMEDIATE.INFO)
    };

    public static final ISituation.IInfo[] SITUATIONS =
    {
        _Random.INFO,
        ZeroSituation.INFO
    };

    /**
     * Registers the name, parameters and situations with InstructionBase. ISA builds one instance
     * of this class in its static entry list.
     */
    public InstructionADD_IMMEDIATE() {
        super(NAME, PARAMS, SITUATIONS);
    }

    @Override
    public IInstructionCallBuilderEx createCallBuilder() {
        return new Builder();
    }

    private class Builder extends CallBuilderBase {
        public Builder() {
            super(PARAMS);
        }

        @Override
        public IInstructionCall getCall() throws ConfigurationException {
            final IAddressingMode cond   = getArgument("cond");
            final IAddressingMode sets   = getArgument("sets");
            final IAddressingMode src1   = getArgument("src1");
            final IAddressingMode src2   = getArgument("src2");
            final IAddressingMode src3   = getArgument("src3");

            // Each call to getCall returns a new InstructionCall holding a new operation built
            // from the arguments bound at that moment.
            return new InstructionCall(
                Shared.__RESETTER,
                new instruction(new ADD_IMMEDIATE(cond, sets, src1, src2, src3))
                );
        }
    }
}
