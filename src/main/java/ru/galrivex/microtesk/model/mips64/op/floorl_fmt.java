/*
 * Models the floor.l instruction for the MIPS64 test model. It holds a format mode and two FR
 * register modes, renders them as assembly text and as a 32-character binary encoding, and
 * executes by handing the same operands to cvtl_fmt. Info builds the bare operation from a named
 * argument map. Info_instruction builds the same operation already wrapped in an instruction, so
 * both need the argument names op_fmt, fd and fs to match.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.FMT_FORMAT;
import ru.galrivex.microtesk.model.mips64.mode.FR;

public final class floorl_fmt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "floorl_fmt", floorl_fmt.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
      // The "#root" shortcut lets a caller that asks for a root instruction get floorl_fmt inside
      // an instruction in one step, instead of building the two layers separately.
      addShortcut(new Info_instruction(), new String[] { "#root"} );
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new floorl_fmt(op_fmt, fd, fs);
    }
  }
  
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "floorl_fmt", instruction.class, null);
      addArgument("op_fmt", FMT_FORMAT.INFO);
      addArgument("fd", FR.INFO);
      addArgument("fs", FR.INFO);
    }
    
    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final IsaPrimitive op_fmt = getArgument("op_fmt", args);
      final FR fd = (FR) getArgument("fd", args);
      final FR fs = (FR) getArgument("fs", args);
      return new instruction(new floorl_fmt(op_fmt, fd, fs));
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  
  public final IsaPrimitive op_fmt;
  public final FR fd;
  public final FR fs;
  
  public floorl_fmt(IsaPrimitive op_fmt, FR fd, FR fs) {
    // These checks run only when Java assertions are enabled; otherwise a mode of the wrong kind
    // is stored without complaint.
    assert FMT_FORMAT.INFO.isSupported(op_fmt);
    assert FR.INFO.isSupported(fd);
    assert FR.INFO.isSupported(fs);
    
    this.op_fmt = op_fmt;
    this.fd = fd;
    this.fs = fs;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
  }
  
  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    
    return String.format("floor.l.%s %s, %s",
        op_fmt.syntax(vars__),
        fd.syntax(vars__),
        fs.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // The fixed bits surround the format, fs and fd fields, with fs placed before fd, giving
    // 6+5+5+5+5+6 = 32 characters. %5s pads a shorter image with leading spaces and never
    // truncates a longer one, so each operand image must already be five characters wide for the
    // word to stay 32 long.
    return String.format("010001%5s00000%5s%5s001011",
        op_fmt.image(vars__),
        fs.image(vars__),
        fd.image(vars__));
  }

  /**
   * Execution is delegated whole to a new cvtl_fmt built from the same three operands, so the
   * value written to fd is whatever that operation computes for this format.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // <floor.l.s fd, fs>
    // <floor.l.d fd, fs>
    new cvtl_fmt(op_fmt, fd, fs).execute(pe__, vars__);
  }
}
