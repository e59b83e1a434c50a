/*
 * Wraps one operation as an executable instruction and runs the MIPS64 branch-delay logic around
 * it. Before the operation runs, it zeroes GPR 0, saves the previous instruction's
 * BRANCH_INSTRUCTION, BRANCH and NEXTPC into temporaries, and clears them so a branch operation
 * such as j sets them afresh. After the operation, the saved and fresh values decide whether CIA
 * jumps or advances. Text and binary rendering come straight from the wrapped operation.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class instruction extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "instruction", instruction.class, null);
      addArgument("operation", Op.INFO);
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive operation = getArgument("operation", args);
      return new instruction(operation);
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final IsaPrimitive operation;
  
  public instruction(IsaPrimitive operation) {
    assert Op.INFO.isSupported(operation);
    this.operation = operation;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    return operation.syntax(vars__);
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    return operation.image(vars__);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Zeroing GPR 0 before every operation keeps register 0 reading as zero even if an earlier
    // operation wrote to it.
    pe__.GPR.access(0).store(Data.valueOf(TypeDefs.DWORD, 0));
    vars__.last_branch_instruction.access().store(pe__.BRANCH_INSTRUCTION.access().load());
    vars__.is_delay_slot.access().store(pe__.BRANCH.access().load());
    vars__.jump_address.access().store(pe__.NEXTPC.access().load());
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe__.NEXTPC.access().store(Data.valueOf(TypeDefs.DWORD, 0));
    
    // SKIPOP acts as a one-shot flag: when it is set, this operation is not executed and the flag
    // is cleared. The PC update below still happens, so execution moves past the skipped
    // instruction.
    if (pe__.SKIPOP.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) {
      operation.execute(pe__, vars__);
    } else {
      pe__.SKIPOP.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
    
    // A branch whose predecessor was also a branch sits in that branch's delay slot, and this
    // pairing is reported as unpredictable.
    if(pe__.BRANCH_INSTRUCTION.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&
       vars__.last_branch_instruction.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      Execution.unpredicted();
    }
    
    // A compact branch (or a return without a delay slot) jumps at once to the target it left in
    // NEXTPC. A delay slot jumps to the target saved from the preceding branch; otherwise CIA moves
    // on by one 4-byte instruction.
    if (pe__.COMPACT_BRANCH.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // NEXTPC here was written by the current operation, whereas jump_address holds the value
      // saved from the previous one before NEXTPC was cleared. For a j at address A, CIA first
      // becomes A+4, and the instruction there then sends CIA to j's target.
      pe__.COMPACT_BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CIA.access().store(pe__.NEXTPC.access().load());
    } else if (vars__.is_delay_slot.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe__.CIA.access().store(vars__.jump_address.access().load());
    } else {
      pe__.CIA.access().store(pe__.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));
    }
  }
}
