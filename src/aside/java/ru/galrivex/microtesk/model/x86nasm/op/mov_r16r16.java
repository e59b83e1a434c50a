/*
 * Models a register-to-register 16-bit move. Info builds it from two R16 operands. syntax prints
 * "mov dst, src", and image appends the two register encodings to a fixed ten-bit prefix. action
 * copies the source register's value into the destination and stores 2 as the instruction size.
 * syntax, image and action each call init before using the operands.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.R16;

public final class mov_r16r16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mov_r16r16", mov_r16r16.class, null);

      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);

      // The "#root" shortcut adds Info_instruction, whose create wraps the move in an instruction
      // built from the same two operands.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R16 dst = (R16)getArgument("dst", args);
      R16 src = (R16)getArgument("src", args);

      return new mov_r16r16(dst, src);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mov_r16r16", instruction.class, null);

      addArgument("dst", R16.INFO);
      addArgument("src", R16.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R16 dst = (R16)getArgument("dst", args);
      R16 src = (R16)getArgument("src", args);

      return new instruction(new mov_r16r16(dst, src));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R16 dst;
  public final R16 src;

  public mov_r16r16(R16 dst, R16 src) {
    this.dst = dst;
    this.src = src;

    addArgument("dst", dst);
    addArgument("src", src);
  }

  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    return String.format("mov %s, %s", dst.text(vars__), src.text(vars__));
  }

  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The ten-bit prefix is followed by the dst bits and then the src bits, so swapping the
    // arguments changes the encoding as well as the direction of the copy.
    return String.format("1000101111%s%s", dst.image(vars__), src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;

    init(vars__);

    // The source is loaded before the store happens, so when dst and src name the same register
    // its value is left unchanged.
    dst.access(pe__, vars__).store(src.access(pe__, vars__).load());
    // The size is written on every path after the copy, unlike the conditional jumps.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 2));
  }
}
