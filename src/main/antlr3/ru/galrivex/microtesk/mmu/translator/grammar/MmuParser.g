/*
 * The parser of MMU descriptions. It builds the tree that MmuTreeWalker walks: its token types
 * are the walker's (MmuTreeWalker.tokens), its lexer is MmuLexer.
 *
 *   let N = 4
 *   address VA(value: 64)
 *   memory buffer L1(va: VA) viewof L0
 *     ways = 4 sets = 64 entry = (tag: 52, data: 64) index = va.value<11..6>
 *     match = tag == va.value<63..12> policy = LRU next = L2
 *   segment S(va: VA) = (pa: PA) range = (0, 0xffff) var t: 8; read = { ... }
 *   mmu M(va: VA) = (data: 64) var e: L1; read = { ... } write = { ... }
 *   op load(va: VA) action = { ... }
 *   function f(x: 8): 8 { var t: 8; t = x; return t; }
 */
parser grammar MmuParser;

options {
  language = Java;
  output = AST;
  ASTLabelType = CommonTree;
  superClass = ParserBase;
  tokenVocab = MmuTreeWalker;
}

@header {
package ru.galrivex.microtesk.mmu.translator.grammar;

import java.util.HashSet;
import java.util.Set;

import ru.galrivex.microtesk.mmu.translator.MmuSymbolKind;
import ru.galrivex.microtesk.translator.antlrex.ParserBase;
}

@members {
/** Buffers, segments and memories, whose uses look like calls. */
private final Set<String> instances = new HashSet<String>();

private boolean isConstant(final Token id) {
  return isDeclaredAs(id, MmuSymbolKind.LET);
}

private boolean isInstance(final Token id) {
  return null != id && instances.contains(id.getText());
}

/** An ID alone names a type, unless it is a constant (then it is a size). */
private boolean isTypeName(final Token id, final Token next) {
  return id.getType() == ID && !isConstant(id)
      && (next.getType() == COMMA || next.getType() == RIGHT_PARENTH
          || next.getType() == SEMI || next.getType() == LEFT_BRACE);
}
}

startRule
  : declaration* EOF -> ^(MMU_TU declaration*)
  ;

declaration
  : let
  | extern
  | struct
  | address
  | operation
  | segment
  | buffer
  | mmu
  | functionDef
  ;

let
  : MMU_LET ID ASSIGN expr { declare($ID, MmuSymbolKind.LET, false); } -> ^(MMU_LET ID expr)
  ;

extern
  : MMU_EXTERN name=ID ASSIGN alias=ID (LEFT_PARENTH (expr (COMMA expr)*)? RIGHT_PARENTH)?
      -> ^(MMU_EXTERN $name $alias expr*)
  ;

struct
  : MMU_STRUCT ID LEFT_PARENTH fields RIGHT_PARENTH -> ^(MMU_STRUCT ID fields)
  ;

fields
  : field (COMMA! field)*
  ;

field
  : name=ID COLON
      ( { isTypeName(input.LT(1), input.LT(2)) }?=> type=ID -> $name $type
      | size=expr (ASSIGN value=expr)? -> $name $size $value?
      )
  ;

address
  : MMU_ADDRESS name=ID
      ( LEFT_PARENTH fields RIGHT_PARENTH (ASSIGN chain)?
          -> ^(MMU_ADDRESS $name ^(MMU_STRUCT fields) chain?)
      | COLON type=ID (ASSIGN chain)? -> ^(MMU_ADDRESS $name $type chain?)
      )
  ;

chain
  : ID (DOT! ID)*
  ;

argument
  : LEFT_PARENTH! ID COLON! ID RIGHT_PARENTH!
  ;

operation
  : MMU_OP name=ID argument attr=ID ASSIGN LEFT_BRACE sequence RIGHT_BRACE
      -> ^(MMU_OP $name argument $attr sequence)
  ;

segment
  : MMU_SEGMENT name=ID { instances.add($name.text); } arg=argument ASSIGN output=argument
      MMU_RANGE ASSIGN LEFT_PARENTH from=expr COMMA to=expr RIGHT_PARENTH
      variable* attribute*
      -> ^(MMU_SEGMENT $name $arg $output ^(MMU_RANGE $from $to) variable* attribute*)
  ;

buffer
  : (qualifiers+=ID)* MMU_BUFFER name=ID { instances.add($name.text); } argument
      (MMU_VIEWOF parent=ID)? bufferParameter*
      -> ^(MMU_BUFFER $name argument ^(MMU_CONTEXT $qualifiers*) $parent? bufferParameter*)
  ;

bufferParameter
  : MMU_WAYS^ ASSIGN! expr
  | MMU_SETS^ ASSIGN! expr
  | MMU_ENTRY^ ASSIGN! LEFT_PARENTH! fields RIGHT_PARENTH!
  | MMU_INDEX^ ASSIGN! expr
  | MMU_MATCH^ ASSIGN! expr
  | MMU_POLICY^ ASSIGN! ID
  | MMU_NEXT^ ASSIGN! ID
  ;

mmu
  : MMU name=ID { instances.add($name.text); } argument ASSIGN
      LEFT_PARENTH data=ID COLON size=expr RIGHT_PARENTH variable* attribute*
      -> ^(MMU $name argument $data $size variable* attribute*)
  ;

variable
  : MMU_VAR ID COLON typeRef SEMI -> ^(MMU_VAR ID typeRef)
  ;

typeRef
  : { isTypeName(input.LT(1), input.LT(2)) }?=> ID
  | expr
  ;

attribute
  : ID ASSIGN LEFT_BRACE sequence RIGHT_BRACE -> ID sequence
  ;

functionDef
  : FUNCTION name=ID LEFT_PARENTH (parameter (COMMA parameter)*)? RIGHT_PARENTH
      (COLON type=typeRef)? LEFT_BRACE variable* sequence RIGHT_BRACE
      -> ^(MMU_FUNC_DEF ^(MMU_FUNC ^(FUNCTION $name) parameter* $type?) variable* sequence)
  ;

parameter
  : ID COLON typeRef -> ^(MMU_VAR ID typeRef)
  ;

sequence
  : statement* -> ^(SEQUENCE statement*)
  ;

statement
options { backtrack = true; }
  : location ASSIGN expr SEMI -> ^(ASSIGN location expr)
  | ifStmt
  | TRACE LEFT_PARENTH STRING_CONST (COMMA expr)* RIGHT_PARENTH SEMI
      -> ^(TRACE STRING_CONST expr*)
  | EXCEPTION LEFT_PARENTH STRING_CONST RIGHT_PARENTH SEMI -> ^(EXCEPTION STRING_CONST)
  | MARK LEFT_PARENTH STRING_CONST RIGHT_PARENTH SEMI -> ^(MARK STRING_CONST)
  | ASSERT LEFT_PARENTH expr RIGHT_PARENTH SEMI -> ^(ASSERT expr)
  | RETURN expr SEMI -> ^(RETURN expr)
  | functionCall SEMI -> functionCall
  | instanceCall SEMI -> instanceCall
  | object=ID DOT attr=ID SEMI -> ^(DOT $object $attr)
  | ID SEMI -> ID
  ;

ifStmt
  : IF expr THEN sequence elseIfStmt* elseStmt? ENDIF SEMI?
      -> ^(IF expr sequence elseIfStmt* elseStmt?)
  ;

elseIfStmt
  : ELSEIF expr THEN sequence -> ^(ELSEIF expr sequence)
  ;

elseStmt
  : ELSE sequence -> ^(ELSE sequence)
  ;

expr
  : ifExpr
  | orExpr
  ;

ifExpr
  : IF c=expr THEN v=expr elseIfExpr* ELSE e=expr ENDIF
      -> ^(IF $c $v elseIfExpr* ^(ELSE $e))
  ;

elseIfExpr
  : ELSEIF expr THEN expr -> ^(ELSEIF expr expr)
  ;

orExpr
  : andExpr (OR^ andExpr)*
  ;

andExpr
  : bitOrExpr (AND^ bitOrExpr)*
  ;

bitOrExpr
  : bitXorExpr (VERT_BAR^ bitXorExpr)*
  ;

bitXorExpr
  : bitAndExpr (UP_ARROW^ bitAndExpr)*
  ;

bitAndExpr
  : equalityExpr (AMPER^ equalityExpr)*
  ;

equalityExpr
  : relationExpr ((EQ^ | NEQ^) relationExpr)*
  ;

relationExpr
  : shiftExpr ((LEQ^ | GEQ^ | LEFT_BROCKET^ | RIGHT_BROCKET^) shiftExpr)*
  ;

shiftExpr
  : plusExpr ((LEFT_SHIFT^ | RIGHT_SHIFT^ | ROTATE_LEFT^ | ROTATE_RIGHT^) plusExpr)*
  ;

plusExpr
  : mulExpr ((PLUS^ | MINUS^) mulExpr)*
  ;

mulExpr
  : powExpr ((MUL^ | DIV^ | REM^) powExpr)*
  ;

powExpr
  : unaryExpr (DOUBLE_STAR^ unaryExpr)*
  ;

unaryExpr
  : PLUS unaryExpr -> ^(UPLUS[$PLUS] unaryExpr)
  | MINUS unaryExpr -> ^(UMINUS[$MINUS] unaryExpr)
  | TILDE^ unaryExpr
  | NOT^ unaryExpr
  | atom
  ;

atom
  : LEFT_PARENTH! expr RIGHT_PARENTH!
  | CARD_CONST
  | BINARY_CONST
  | HEX_CONST
  | { isConstant(input.LT(1)) }?=> ID -> ^(CONST ID)
  | { !isInstance(input.LT(1)) && input.LA(2) == LEFT_PARENTH }?=> functionCall
  | location
  ;

functionCall
  : ID LEFT_PARENTH (expr (COMMA expr)*)? RIGHT_PARENTH -> ^(FUNCTION_CALL ID expr*)
  ;

location
  : locationConcat -> ^(LOCATION locationConcat)
  ;

locationConcat
  : (left=locationBitfield -> $left)
      (DOUBLE_COLON right=locationConcat -> ^(DOUBLE_COLON $left $right))?
  ;

locationBitfield
  : (locationAtom -> locationAtom)
      ( (LEFT_BROCKET shiftExpr (DOUBLE_DOT shiftExpr)? RIGHT_BROCKET)=>
          LEFT_BROCKET from=shiftExpr (DOUBLE_DOT to=shiftExpr)? RIGHT_BROCKET
          -> ^(LOCATION_BITFIELD locationAtom $from $to?)
      )?
  ;

locationAtom
  : { isInstance(input.LT(1)) }?=> instanceCall
  | object=ID DOT chain -> ^(DOT $object chain)
  | ID LEFT_HOOK expr RIGHT_HOOK -> ^(LOCATION_INDEX ID expr)
  | ID
  ;

instanceCall
  : ID LEFT_PARENTH (expr (COMMA expr)*)? RIGHT_PARENTH (DOT attr=ID)?
      -> ^(INSTANCE_CALL ^(INSTANCE ID expr*) $attr?)
  ;
