/*
 * Models the jal jump-and-link for the MIPS64 model. It behaves as j does, marking a branch,
 * setting BRANCH and leaving the target in NEXTPC for the instruction wrapper to apply after the
 * delay slot, and it also writes a return address into GPR 31. The target joins bits 63..28 of CIA
 * with the instruction index shifted left by 2.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class jal extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "jal", jal.class, null);
      // The 26-bit index is a word index; after the shift by 2 it covers the 28 low address bits.
      addArgument("instr_index", Type.CARD(26));
      addShortcut(new Info_instruction(), new String[] { "#root"} );
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate instr_index = (Immediate) getArgument("instr_index", args);
      return new jal(instr_index);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "jal", instruction.class, null);
      addArgument("instr_index", Type.CARD(26));
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate instr_index = (Immediate) getArgument("instr_index", args);
      // This route yields the operation already inside an instruction, which is what supplies the
      // delay-slot and PC handling around it.
      return new instruction(new jal(instr_index));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final Immediate instr_index;
  
  public jal(Immediate instr_index) {
    assert Type.CARD(26).equals(instr_index.getType());
    this.instr_index = instr_index;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    
    // The literal "<label>" precedes the decimal index, so the printed text is not a resolved
    // symbol.
    return String.format("jal <label>%d",
        instr_index.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Opcode 000011 followed by the index image; %26s only pads, so the index image must be 26
    // characters to keep 32.
    return String.format("000011%26s",
        instr_index.access().load().toString());
  }

  /**
   * GPR 31 receives CIA + 8, the address just after the delay slot, so a jal at 0x1000 leaves
   * 0x1008 as its return address. For instr_index 0x100, the target's low 28 bits become 0x400
   * under bits 63..28 of CIA.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // <BranchInstruction = true>  // Indicate a branch instruction
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // <temp = (target_offset << 2)>
    vars__.temp28.access().store(Data.zeroExtend(Type.CARD(28), instr_index.access().load()).shiftLeft(Data.valueOf(Type.CARD(28), 2)));
    
    // <GPR[31] = (TCurrentPC + 8)>
    pe__.GPR.access(31).store(pe__.CIA.access().load().add(Data.valueOf(TypeDefs.DWORD, 8)));
    
    // <Branch = true>
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    
    // <aTNextPC = (target_offset << 2) + (TCurrentPC & 0XFFFFFFFFF0000000)>
    pe__.NEXTPC.access().store(
        Location.concat(
            new Location[] {
              pe__.CIA.access().bitField(63, 28),
              vars__.temp28.access() }).load());
  }
}
