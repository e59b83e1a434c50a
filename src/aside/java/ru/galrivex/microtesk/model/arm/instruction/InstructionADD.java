/*
 * Defines the ADD instruction whose third source uses the DATA_PROCESSING addressing mode. Besides
 * the random and zero situations, it declares ADD_Normal and ADD_Overflow, so the generator has
 * two ADD-specific situations to choose from for the same five parameters. Each call gets its own
 * Builder, which reads the bound arguments and wraps an ADD operation in the instruction operation
 * together with the shared resetter.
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
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.ADD;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation.ADD_Normal;
import ru.galrivex.microtesk.model.arm.situation.ADD_Overflow;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionADD extends InstructionBase {
    public static final String NAME = "ADD";

    public static final ParamDecl[] PARAMS =
    {
        new ParamDecl("cond", Condition.INFO),
        new ParamDecl("sets", setS.INFO),
        new ParamDecl("src1", REG.INFO),
        new ParamDecl("src2", REG.INFO),
        new ParamDecl("src3", DATA_PROCESSING.INFO)
    };

    /**
     * Four situations are offered here, against two for ADD_IMMEDIATE and for both ADC forms. The
     * ADD-specific situations come first.
     */
    public static final ISituation.IInfo[] SITUATIONS =
    {
        ADD_Normal.INFO,
        ADD_Overflow.INFO,
        _Random.INFO,
        ZeroSituation.INFO
    };

    public InstructionADD() {
        super(NAME, PARAMS, SITUATIONS);
    }

    @Override
    public IInstructionCallBuilderEx createCallBuilder() {
        return new Builder();
    }

    /**
     * Each Builder passes PARAMS to CallBuilderBase, so the base builder starts from the same
     * declarations this instruction was registered with.
     */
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

            // The ADD operation receives the arguments in declaration order and is then nested
            // inside the generic instruction operation.
            return new InstructionCall(
                    Shared.__RESETTER,
                    new instruction(new ADD(cond, sets, src1, src2, src3))
                    );
        }
    }
}
