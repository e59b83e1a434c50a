/*
 * Models an absolute-value operation on FR registers in three formats by copying fs to fd and
 * clearing sign bits. Info builds a bare abs_fmt, while the Info_instruction shortcut builds the
 * same operation wrapped in instruction. syntax and image render assembler text and a 32-character
 * binary string from the operands. action first executes op_fmt and then reads the format code
 * from tv.fmt_fpu.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class abs_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "abs_fmt", abs_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      // The shortcut keyed by #root lets the same three arguments produce an instruction wrapper
      // instead of a bare abs_fmt.
      addShortcut(new Info_instruction(), new String[] {
        "#root"
      });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments) {
      final IsaPrimitive op_fmt;
            final FR fd;
            final FR fs;
      op_fmt = getArgument("op_fmt", _arguments);
      fd = (FR) getArgument("fd", _arguments);
      fs = (FR) getArgument("fs", _arguments);
      return new abs_fmt(op_fmt, fd, fs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "abs_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments) {
      final IsaPrimitive op_fmt;
            final FR fd;
            final FR fs;
      op_fmt = getArgument("op_fmt", _arguments);
      fd = (FR) getArgument("fd", _arguments);
      fs = (FR) getArgument("fs", _arguments);
      return new instruction(new abs_fmt(op_fmt, fd, fs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final IsaPrimitive op_fmt;
public final FR fd;
public final FR fs;

  /**
   * These asserts check each operand against its mode descriptor, and they run only when
   * assertions are enabled.
   */
  public abs_fmt(IsaPrimitive op_fmt, FR fd, FR fs) {
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables _tv) {
    final TempVars tv = (TempVars) _tv;
  }

  @Override
  public String syntax(TemporaryVariables _tv) {
    final TempVars tv = (TempVars) _tv;
    init(tv);
    // Assembler text puts fd before fs, the reverse of the binary image, and takes the suffix
    // after abs. from op_fmt.syntax.
    return String.format("abs.%s %s, %s", op_fmt.syntax(tv), fd.syntax(tv), fs.syntax(tv));
  }

  @Override
  public String image(TemporaryVariables _tv) {
    final TempVars tv = (TempVars) _tv;
    init(tv);
    // Fields are 6+5+5+5+5+6 = 32 bits, with fs before fd, unlike in syntax. The format field
    // comes from op_fmt.image, not syntax. Each %5s must yield exactly 5 characters, because a
    // shorter string is padded with spaces, not zeros.
    return String.format("010001%5s00000%5s%5s000101", op_fmt.image(tv), fs.image(tv), fd.image(tv));
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tv) {
    final PE pe = (PE) _pe;
    final TempVars tv = (TempVars) _tv;
    init(tv);
    // op_fmt must run before the test below, because the branches read tv.fmt_fpu and nothing else
    // in this method sets it.
    op_fmt.execute(pe, tv);
    // Code 16 copies fs into fd and clears only bit 31, so bits 63..32 stay as copied. For
    // example, a low word of 0xC0000000 becomes 0x40000000.
    if (tv.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 16))  //16 FMT_S
    ) {
      fd.access(pe, tv).store(fs.access(pe, tv).load());
      fd.access(pe, tv).bitField(31, 31).store(Data.valueOf(TypeDefs.BIT, 0));
    } else {
      if (tv.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 17))  //17 FMT_D
      ) {
        // The copy is made before the bit is cleared, so the sequence also works when fd and fs
        // name the same register.
        fd.access(pe, tv).store(fs.access(pe, tv).load());
        fd.access(pe, tv).bitField(63, 63).store(Data.valueOf(TypeDefs.BIT, 0));
      } else {
        // Code 22 clears both bit 31 and bit 63, the top bit of each 32-bit half.
        if (tv.fmt_fpu.access().load().equals(Data.valueOf(Type.CARD(5), 22))  //22 FMT_PS
        ) {
          fd.access(pe, tv).store(fs.access(pe, tv).load());
          fd.access(pe, tv).bitField(31, 31).store(Data.valueOf(TypeDefs.BIT, 0));
          fd.access(pe, tv).bitField(63, 63).store(Data.valueOf(TypeDefs.BIT, 0));
        } else {
          // Any other code reaches Execution.unpredicted, and fd is not written.
          Execution.unpredicted();
        }
      }
    }
  }
}
