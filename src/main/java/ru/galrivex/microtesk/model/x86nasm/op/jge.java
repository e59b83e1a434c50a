/*
 * Models a conditional jump with one relative operand. It prints assembly text, builds a
 * bit-string image and, when run on a PE, either redirects control or records an instruction size.
 * Info builds a bare jge from an argument map, and its shortcut Info_instruction builds the same
 * jge wrapped in an instruction. syntax, image and action each call init before they use rel.
 * action reads SF and OF and writes BRANCH, NEXTPC or instruction_image_size.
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
import ru.galrivex.microtesk.model.x86nasm.mode.REL8;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class jge extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() {
      super ( IsaPrimitiveKind . OP , "jge" , jge.class , null );
      addArgument ( "rel" , REL8.INFO );
      // The shortcut is keyed to "#root", so building from that context yields a complete
      // instruction built by Info_instruction from the same "rel" argument.
      addShortcut ( new Info_instruction() , new String[] { "#root" } );
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The operand is looked up under the key "rel", the same name registered by addArgument
      // above.
      IsaPrimitive rel = getArgument ( "rel" , args );
      return new jge (rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super ( IsaPrimitiveKind . OP  , "jge" , instruction.class  , null );
      addArgument ( "rel" , REL8.INFO );
    }

    @Override
    public IsaPrimitive create ( Map< String , IsaPrimitive > args ) {
      IsaPrimitive rel = getArgument ( "rel" , args );
      // The result's class is instruction, matching the class handed to the superclass constructor
      // above.
      return new instruction ( new jge ( rel ) );
    }
  }

  /**
   * Shared metadata entry through which callers create jge objects from named arguments.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public jge ( IsaPrimitive rel ) {
    modifier = Primitive.Modifier.NORMAL ;
    this.rel = rel ;
    // Registering the operand under "rel" keeps the argument list consistent with the names
    // declared in Info and Info_instruction.
    addArgument ( "rel" , rel );
  }

  public final IsaPrimitive rel ;

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars;
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null ;
    final TempVars vars__ = (TempVars) tempVars ;

    init ( vars__ );

    // The text is the mnemonic, one space, then whatever rel.text returns.
    return String . format ( "jge %s" , rel.text ( vars__ ) );
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null ;
    final TempVars vars__ = (TempVars) tempVars ;

    init ( vars__ );

    // The fixed eight-character bit prefix always comes first, followed by rel's own image.
    return
      String . format ( "01111101%s" , rel.image ( vars__ ) );
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem ;
    final TempVars vars__ = (TempVars) tempVars ;

    init ( vars__ );

    // The branch is taken when SF and OF hold equal values, whether both are 0 or both are 1.
    if ( pe__.SF . access () . load () . equals ( pe__.OF . access () . load () ))
    {
      pe__.BRANCH . access () . store ( Data . valueOf ( TypeDefs.BIT, 1 ) );
      // The target is IP plus rel sign-extended to WORD width. For example, a rel value with every
      // bit set becomes -1, giving NEXTPC = IP - 1.
      pe__.NEXTPC . access () . store ( pe__.IP . access () . load () . add ( Data.signExtend ( TypeDefs.WORD , rel . access ( pe__, vars__ ) . load () ) )
);
    }
    else 
    {
      // When not taken, BRANCH and NEXTPC are left untouched and only 2 is stored as the image
      // size; the taken path never writes this size.
      vars__.instruction_image_size . access () . store ( Data . valueOf ( TypeDefs.SIZE, 2 ) );
    }
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null ;
    TempVars vars__ = (TempVars) tempVars;
  }
}
