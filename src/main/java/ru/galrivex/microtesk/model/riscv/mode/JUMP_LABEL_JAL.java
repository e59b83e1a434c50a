/*
 * Turns a jump to a label into the 20-bit field of a jump instruction, given the "target" and
 * "current" word addresses. `init` stores their difference in the `jump_imm20` temporary. `image`
 * reads that temporary to lay out the bits, and `syntax` returns an empty string after running
 * `init`. `access` computes the same difference independently, so it does not rely on the
 * temporary.
 */
package ru.galrivex.microtesk.model.riscv.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class JUMP_LABEL_JAL extends IsaPrimitive {
  static public final String NAME = "JUMP_LABEL_JAL";

  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, JUMP_LABEL_JAL.class, Type.CARD(20));
      // Both addresses are declared as `WORD`, but only bits 20..1 of each are used, so bit 0 and
      // any bits above 20 do not affect the offset.
      addArgument("target", TypeDefs.WORD);
      addArgument("current", TypeDefs.WORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate _target = (Immediate) getArgument("target", args);
      final Immediate _current = (Immediate) getArgument("current", args);

      return new JUMP_LABEL_JAL(_target, _current);
    }
  }

  static public final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * `target` and `current` are kept as given, and the offset is recomputed from them on each use
   * rather than cached.
   */
  public final Immediate target, current;

  public JUMP_LABEL_JAL(final Immediate _target, final Immediate _current) {
    target = _target;
    current = _current;
    addArgument("target", _target);
    addArgument("current", _current);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe  = null;
    // Example: target 0x1010 and current 0x1000 give bits 20..1 of 0x808 and 0x800, a difference
    // of 8, meaning 16 bytes forward.
    final TempVars __tv = (TempVars) tempVars;

    // Offset from the current address to the target, in 2-byte units.
    __tv.jump_imm20.access().store(
      target.access().bitField(20, 1).load().subtract(
        current.access().bitField(20, 1).load()));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;
    init(__tv);
    // The empty result still comes after `init`, so `jump_imm20` is set for later formatting.
    return String.format("");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;
    init(__tv);
    // Reads `jump_imm20` right after `init` recomputes it, because the temporary is shared. The
    // fields span 1+10+1+8 = 20 characters in the same order `JUMP_IMM` uses.
    return String.format("%1s%10s%1s%8s",
               __tv.jump_imm20.access().bitField(19, 19).load().toString(),
               __tv.jump_imm20.access().bitField(9, 0).load().toString(),
               __tv.jump_imm20.access().bitField(10, 10).load().toString(),
               __tv.jump_imm20.access().bitField(18, 11).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tv = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars __tv = (TempVars) tempVars;

  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars __tv = (TempVars) tempVars;

    // Builds a fresh location holding the offset, so writing to it does not change `target`,
    // `current` or `jump_imm20`.
    return annotate(
      new Location(
        target.access().bitField(20, 1).load().subtract(
          current.access().bitField(20, 1).load())), __tv);
  }
}
