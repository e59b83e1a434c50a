/*
 * Models the j jump for the MIPS64 model. The action marks the instruction as a branch, sets
 * BRANCH and leaves the 64-bit target in NEXTPC without touching CIA. The instruction wrapper
 * picks these up while running the next instruction, so the jump takes effect after one delay-slot
 * instruction. The target keeps bits 63..28 of CIA and fills the low 28 bits from the shifted
 * instruction index.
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

public final class j extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "j", j.class, null);
      // A 26-bit index shifted left by 2 fills exactly the 28 low target bits.
      addArgument("instr_index", Type.CARD(26));
      addShortcut(new Info_instruction(), new String[] { "#root"} );
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate instr_index = (Immediate) getArgument("instr_index", args);
      return new j(instr_index);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "j", instruction.class, null);
      addArgument("instr_index", Type.CARD(26));
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate instr_index = (Immediate) getArgument("instr_index", args);
      return new instruction(new j(instr_index));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final Immediate instr_index;
  
  public j(Immediate instr_index) {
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
    
    // The literal text "<label>" is printed before the decimal index; no label name is looked up.
    return String.format("j <label>%d",
        instr_index.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Opcode 000010 plus the index field makes 6+26 = 32 characters only when the index image is
    // 26 characters wide, since %26s pads but never truncates.
    return String.format("000010%26s",
        instr_index.access().load().toString());
  }

  /**
   * For instr_index 0x100, zero-extending to 28 bits and shifting by 2 gives 0x400, because the
   * index counts 4-byte instructions. That value is joined with the 36 bits 63..28 of CIA to form
   * the full 64-bit NEXTPC. Setting BRANCH_INSTRUCTION lets the wrapper detect a branch placed in
   * another branch's delay slot.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // <BranchInstruction = true>  // Indicate a branch instruction
    pe__.BRANCH_INSTRUCTION.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // <temp = (target_offset << 2)>
    vars__.temp28.access().store(Data.zeroExtend(Type.CARD(28), instr_index.access().load()).shiftLeft(Data.valueOf(Type.CARD(28), 2)));
    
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
